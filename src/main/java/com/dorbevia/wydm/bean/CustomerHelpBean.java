package com.dorbevia.wydm.bean;

/**
 * 客服帮助: part of the config; nothing reads its fields yet.
 */
public class CustomerHelpBean {
}

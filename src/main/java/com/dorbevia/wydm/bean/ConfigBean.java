package com.dorbevia.wydm.bean;

/**
 * 模块配置项: part of the config; nothing reads its fields yet.
 */
public class ConfigBean {
}

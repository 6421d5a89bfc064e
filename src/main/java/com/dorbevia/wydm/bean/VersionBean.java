package com.dorbevia.wydm.bean;

/**
 * 版本信息: part of the config; nothing reads its fields yet.
 */
public class VersionBean {
}

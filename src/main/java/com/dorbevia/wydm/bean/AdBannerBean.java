package com.dorbevia.wydm.bean;

/**
 * 广告: part of the config; nothing reads its fields yet.
 */
public class AdBannerBean {
}

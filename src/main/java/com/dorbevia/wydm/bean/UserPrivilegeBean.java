package com.dorbevia.wydm.bean;

/**
 * 用户特权: part of the config; nothing reads its fields yet.
 */
public class UserPrivilegeBean {
}

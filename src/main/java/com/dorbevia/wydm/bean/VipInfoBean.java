/*
 * VIP info that keeps the expiry as the server's text, which DateUtil.formatDate can reformat for
 * display.
 */
package com.dorbevia.wydm.bean;

/**
 * 会员信息
 */
public class VipInfoBean {
	private String expired_time;//到期时间 yyyy-MM-dd HH:mm:ss
	
	public String getExpired_time() {
		return expired_time;
	}
	
	public void setExpired_time(String expired_time) {
		this.expired_time = expired_time;
	}
}

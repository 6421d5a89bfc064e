/*
 * The signed-in member from the config, through which UserManager reaches the VIP info.
 */
package com.dorbevia.wydm.bean;

/**
 * 用户
 */
public class UserBean {
	private VipInfoBean vip_info;//无会员时为空
	
	public VipInfoBean getVip_info() {
		return vip_info;
	}
	
	public void setVip_info(VipInfoBean vip_info) {
		this.vip_info = vip_info;
	}
}

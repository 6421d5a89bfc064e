/*
 * Groups settings delivered together for the app: the member, a config block, a single ad plus two
 * ad lists, a version message, help entries, a timestamp and user privileges, each behind a plain
 * getter and setter. Nothing is validated or copied. Every getter returns the reference last set,
 * or null (0 for timestamp) if none was set.
 */
package com.dorbevia.wydm.bean;

import java.util.List;

/**
 * 模块配置
 */
public class ConfigInfoBean {
	private UserBean    member;
	private ConfigBean  config;
	private AdBannerBean ads;
	private List<AdBannerBean> pop_ads;
	private List<AdBannerBean> pop_bottom_ads;
	private VersionBean versionMsg;
	private List<CustomerHelpBean> help;
	/**
	 * timestamp is an int, so it can hold values only up to 2147483647.
	 */
	private int timestamp;
	private UserPrivilegeBean userPrivilege;
	
	public UserBean getMember() {
		return member;
	}
	
	public ConfigBean getConfig() {
		return config;
	}
	
	public AdBannerBean getAds() {
		return ads;
	}
	
	public VersionBean getVersionMsg() {
		return versionMsg;
	}
	
	public List<CustomerHelpBean> getHelp() {
		return help;
	}
	
	public int getTimestamp() {
		return timestamp;
	}
	
	public List<AdBannerBean> getPop_ads() {
		return pop_ads;
	}
	
	public List<AdBannerBean> getPop_bottom_ads() {
		return pop_bottom_ads;
	}
	
	public UserPrivilegeBean getUserPrivilege() {
		return userPrivilege;
	}
	
	public void setMember(UserBean member) {
		this.member = member;
	}
	
	public void setConfig(ConfigBean config) {
		this.config = config;
	}
	
	public void setAds(AdBannerBean ads) {
		this.ads = ads;
	}
	
	public void setPop_ads(List<AdBannerBean> pop_ads) {
		this.pop_ads = pop_ads;
	}
	
	public void setPop_bottom_ads(List<AdBannerBean> pop_bottom_ads) {
		this.pop_bottom_ads = pop_bottom_ads;
	}
	
	public void setVersionMsg(VersionBean versionMsg) {
		this.versionMsg = versionMsg;
	}
	
	public void setHelp(List<CustomerHelpBean> help) {
		this.help = help;
	}
	
	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setUserPrivilege(UserPrivilegeBean userPrivilege) {
		this.userPrivilege = userPrivilege;
	}
}

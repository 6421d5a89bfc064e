/*
 * A privilege's level, name and icon address. It extends ViewRenderType so that
 * VipPrivilegeAdapter can hold it as a list item.
 */
package com.dorbevia.wydm.bean;

import com.dorbevia.wydm.view.list.BaseListViewAdapter;

/**
 * 会员特权
 */
public class MemberPrivilegeBean extends BaseListViewAdapter.ViewRenderType {
	private int privilege_level;//1 基础, 2 高级
	private String name;
	private String icon;
	
	public int getPrivilege_level() {
		return privilege_level;
	}
	
	public String getName() {
		return name;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public void setPrivilege_level(int privilege_level) {
		this.privilege_level = privilege_level;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
}

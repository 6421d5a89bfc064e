/*
 * A single tag that holds only its text value.
 */
package com.dorbevia.wydm.bean;

/**
 * 标签
 */
public class TagListBean {
	private String value;
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
}

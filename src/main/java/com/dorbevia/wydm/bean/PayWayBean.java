/*
 * One way to pay for a product: the name shown in PayWayDialog and the channel code that goes with
 * it.
 */
package com.dorbevia.wydm.bean;

/**
 * 支付方式
 */
public class PayWayBean {
	private String name;
	private String channel;//"money" 为余额兑换
	
	public String getName() {
		return name;
	}
	
	public String getChannel() {
		return channel;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setChannel(String channel) {
		this.channel = channel;
	}
}

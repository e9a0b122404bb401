// Stand-in for the framework class UserPublicPayRequest: a JSAPI order that a user pays in WeChat.
package com.braletor.framework.third.weixin.pay.model;

public class UserPublicPayRequest {

	private String openid;

	private String orderName;

	private String spbillCreateIp;

	/** in fen */
	private Integer orderAmount;

	private String orderId;

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public void setSpbillCreateIp(String spbillCreateIp) {
		this.spbillCreateIp = spbillCreateIp;
	}

	public void setOrderAmount(Integer orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}

// Stand-in for the framework class UserPublicPayResponse: what a JSAPI page needs to pay an order.
package com.braletor.framework.third.weixin.pay.model;

import com.google.gson.annotations.SerializedName;

public class UserPublicPayResponse {

	private String appId;

	private String timeStamp;

	private String nonceStr;

	@SerializedName("package")
	private String packageValue;

	private String signType;

	private String paySign;

	public UserPublicPayResponse(String appId, String timeStamp, String nonceStr, String packageValue, String signType,
			String paySign) {
		this.appId = appId;
		this.timeStamp = timeStamp;
		this.nonceStr = nonceStr;
		this.packageValue = packageValue;
		this.signType = signType;
		this.paySign = paySign;
	}
}

// Stand-in for the framework class SendSmsRequest: one SMS text, its sign and the phones it goes to.
package com.braletor.framework.third.cl253.model;

public class SendSmsRequest {

	private final String sign;

	private final String msg;

	private final String[] phones;

	public SendSmsRequest(String sign, String msg, String[] phones) {
		this.sign = sign;
		this.msg = msg;
		this.phones = phones;
	}

	public String getSign() {
		return sign;
	}

	public String getMsg() {
		return msg;
	}

	public String[] getPhones() {
		return phones;
	}
}

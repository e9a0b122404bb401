// Stand-in for the framework class PayStatusType: WeChat Pay trade states in three kinds.
package com.braletor.framework.third.weixin.pay.model;

public enum PayStatusType {
	success, fail, waiting;

	/** SUCCESS is success; CLOSED, PAYERROR and REVOKED fail; anything else (NOTPAY, USERPAYING, ...) waits */
	public static PayStatusType weixinPublicStatus(String tradeState) {
		if ("SUCCESS".equals(tradeState)) {
			return success;
		}
		if ("CLOSED".equals(tradeState) || "PAYERROR".equals(tradeState) || "REVOKED".equals(tradeState)) {
			return fail;
		}
		return waiting;
	}
}

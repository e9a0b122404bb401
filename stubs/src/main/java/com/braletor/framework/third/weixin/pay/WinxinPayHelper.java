// Stand-in for the framework class WinxinPayHelper: WeChat Pay is a billing service, so this is a plain stand-in with no network that never reports an order paid.
package com.braletor.framework.third.weixin.pay;

import com.braletor.framework.third.weixin.pay.model.UserPublicPayRequest;
import com.braletor.framework.third.weixin.pay.model.UserPublicPayResponse;
import com.braletor.framework.third.weixin.pay.model.WxPublicPayConfig;

import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

public final class WinxinPayHelper {

	private WinxinPayHelper() {
	}

	/** the JSAPI pay parameters of the order, signed with the merchant key (MD5 sign type) */
	public static UserPublicPayResponse publicPrePay(UserPublicPayRequest request, WxPublicPayConfig config) {
		String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		String nonceStr = UUID.randomUUID().toString().replace("-", "");
		String packageValue = "prepay_id=" + DigestUtils.md5Hex(config.getMchId() + request.getOrderId() + nonceStr);
		String signed = String.format("appId=%s&nonceStr=%s&package=%s&signType=MD5&timeStamp=%s&key=%s",
				config.getAppId(), nonceStr, packageValue, timeStamp, config.getMchKey());
		return new UserPublicPayResponse(config.getAppId(), timeStamp, nonceStr, packageValue, "MD5",
				DigestUtils.md5Hex(signed).toUpperCase());
	}

	/** the trade state of the order: always NOTPAY, unpaid */
	public static String serverPayStatus(String orderNo, WxPublicPayConfig config) {
		return "NOTPAY";
	}
}

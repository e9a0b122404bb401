// Stand-in for the framework class ClMsgClient: a small replacement of the CL253 SMS gateway, with no network, that delivers each message by logging it.
package com.braletor.framework.third.cl253;

import com.braletor.framework.core.exception.ServerException;
import com.braletor.framework.third.cl253.model.SendSmsRequest;

import java.util.Arrays;
import java.util.UUID;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ClMsgClient {

	private static final Logger logger = LogManager.getLogger(ClMsgClient.class);

	private ClMsgClient() {
	}

	/** delivers the message and returns its new message id */
	public static String send(String account, String secret, SendSmsRequest request) {
		if (StringUtils.isAnyEmpty(account, secret) || ArrayUtils.isEmpty(request.getPhones())) {
			throw new ServerException("创蓝短信的帐号、密钥和手机号都不能为空:[%s]", account);
		}
		String messageId = UUID.randomUUID().toString().replace("-", "");
		logger.info("创蓝短信:[{}] 发送到:{} 签名:[{}] 内容:[{}]", messageId, Arrays.toString(request.getPhones()),
				request.getSign(), request.getMsg());
		return messageId;
	}
}

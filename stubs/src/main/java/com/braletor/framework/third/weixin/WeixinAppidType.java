// Stand-in for the framework class WeixinAppidType: the kinds of WeChat application.
package com.braletor.framework.third.weixin;

public enum WeixinAppidType {
	/** an official account (公众号) */
	server,
	/** a mini program */
	mapp
}

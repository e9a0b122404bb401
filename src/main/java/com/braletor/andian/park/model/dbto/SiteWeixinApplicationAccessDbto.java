/*
 * Holds one Weixin application's credentials and its current token as a stored entity, with the
 * annotations marking which fields may be written on insert and which on update. The token and its
 * two dates carry only @Updatable, so they are filled in on rows that already exist. Callers can
 * check the app kind with matchServer or matchAppidType, and can confirm with validateToken that a
 * token is present and not yet expired before using it.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.core.status.Status;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.third.weixin.WeixinAppidType;
import com.braletor.framework.util.asserts.AssertUtil;

import java.util.Date;

public class SiteWeixinApplicationAccessDbto extends AbstractDbtoEntity {

	@Insertable("用应的密钥")
	@Updatable("用应的密钥")
	private String secret;
	
	@Insertable("用应的id")
	@Updatable("用应的id")
	private String appid;
	
	@Insertable("应用类型 server/mapp")
	@Updatable("应用类型 server/mapp")
	private WeixinAppidType appidType;
	
	@Insertable("应用的名字")
	@Updatable("应用的名字")
	private String appidName;
	
	@Insertable("使用一段话描述一下这个应用")
	@Updatable("使用一段话描述一下这个应用")
	private String appidDesc;
	
	@Updatable("实时的token")
	private String interimToken;
	
	@Updatable("实时token创建的时间")
	private Date tokenDate;
	
	@Updatable("实时token失效的时间")
	private Date tokenExpire;
	
	@Insertable("对应的微信帐号")
	@Updatable("对应的微信帐号")
	private String account;

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public WeixinAppidType getAppidType() {
		return appidType;
	}

	public void setAppidType(WeixinAppidType appidType) {
		this.appidType = appidType;
	}

	public String getAppidName() {
		return appidName;
	}

	public void setAppidName(String appidName) {
		this.appidName = appidName;
	}

	public String getAppidDesc() {
		return appidDesc;
	}

	public void setAppidDesc(String appidDesc) {
		this.appidDesc = appidDesc;
	}

	public String getInterimToken() {
		return interimToken;
	}

	public void setInterimToken(String interimToken) {
		this.interimToken = interimToken;
	}

	public Date getTokenDate() {
		return tokenDate;
	}

	public void setTokenDate(Date tokenDate) {
		this.tokenDate = tokenDate;
	}

	public Date getTokenExpire() {
		return tokenExpire;
	}

	public void setTokenExpire(Date tokenExpire) {
		this.tokenExpire = tokenExpire;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * True only when appidType is server; a null appidType gives false.
	 */
	public boolean matchServer() {
		return matchAppidType(WeixinAppidType.server) ;
	}
	
	/**
	 * The argument must be non-null, which the assert checks first; equals is then called on the
	 * argument, so a null stored appidType yields false instead of failing.
	 */
	public boolean matchAppidType(WeixinAppidType type) {
		AssertUtil.assertMethodRequire(type, "type");
		return type.equals(this.appidType);
	}
	
	
	
	/**
	 * The checks are ordered so that the null checks come before the compareTo that dereferences
	 * tokenExpire. An expiry equal to the current instant fails, because compareTo must be above
	 * zero. Each failure reports Status.Busy.dataUnConfigSite with the appidType in its message.
	 */
	public void validateToken() {
		AssertUtil.assertNotFatal(this.interimToken!=null, Status.Busy.dataUnConfigSite, "微信%s interimToken为空", appidType);
		AssertUtil.assertNotFatal(this.tokenExpire!=null, Status.Busy.dataUnConfigSite, "微信%s interimToken过期时间为空", appidType);
		AssertUtil.assertNotFatal(this.tokenExpire.compareTo(new Date())>0, Status.Busy.dataUnConfigSite, "微信%s interimToken过期了还没有更新", appidType);
	}
	
}

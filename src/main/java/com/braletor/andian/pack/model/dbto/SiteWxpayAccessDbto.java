/*
 * Holds one site's WeChat payment access settings as an entity whose Insertable and Updatable
 * annotations mark which fields may be written on insert and update. Callers compare the stored
 * appid and appid type through the match methods, copy the stored credentials into a
 * WxPublicPayConfig, or blank them with hideSecret.
 */
package com.braletor.andian.pack.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.third.weixin.WeixinAppidType;
import com.braletor.framework.third.weixin.pay.model.WxPublicPayConfig;
import com.braletor.framework.util.bean.desc.Desc;

public class SiteWxpayAccessDbto extends AbstractDbtoEntity {

	private static final long serialVersionUID = -5093460620894339794L;

	@Insertable("商家id")
	@Updatable(forbid="商家id")
	@Desc("商家id")
	private Integer siteId;
	
	@Insertable("微信公众号appid")
	@Updatable("微信公众号appid")
	@Desc("微信公众号appid")
	private String appid;

	@Insertable("微信公众号appid的类型")
	@Updatable("微信公众号appid的类型")
	@Desc("微信公众号appid的类型")
	private WeixinAppidType appidType;
	
	@Insertable("微信公众号密钥")
	@Updatable("微信公众号密钥")
	@Desc("微信公众号密钥，已有新字段代替")
	private String secret;
	
	@Insertable("微信公众号密钥")
	@Updatable("微信公众号密钥")
	@Desc("微信公众号密钥")
	private String appidSecret;
	
	@Insertable("商户key")
	@Updatable("商户key")
	@Desc("商户key")
	private String merchantKey;
	
	@Insertable("商户号")
	@Updatable("商户号")
	@Desc("商户号")
	private String merchantNo;

	public Integer getSiteId() {
		return siteId;
	}
	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}
	public String getAppid() {
		return appid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public String getSecret() {
		return secret;
	}
	public void setSecret(String secret) {
		this.secret = secret;
	}
	public String getMerchantKey() {
		return merchantKey;
	}
	public void setMerchantKey(String merchantKey) {
		this.merchantKey = merchantKey;
	}
	public String getMerchantNo() {
		return merchantNo;
	}
	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public WeixinAppidType getAppidType() {
		return appidType;
	}
	public void setAppidType(WeixinAppidType appidType) {
		this.appidType = appidType;
	}

	/**
	 * Keeps appid and appidType, so matching still works afterwards. A later
	 * mapperWxpayServerConfig call then yields null app secret, merchant id and merchant key.
	 */
	public void hideSecret(){
		this.secret = null;
		this.merchantKey = null;
		this.merchantNo = null;
	}
	
	/**
	 * Returns false whenever the stored appid is null, even if the argument is null too. Otherwise
	 * it is exact, case-sensitive string equality.
	 */
	public boolean matchAppid(String appid){
		return this.appid != null && this.appid.equals(appid);
	}
	
	/**
	 * Returns false whenever the stored type is null, including when the argument is also null.
	 */
	public boolean matchAppidType(WeixinAppidType appidType){
		return this.appidType != null && this.appidType.equals(appidType);
	}

	/**
	 * Builds a new config on every call from the current field values, taking the secret field as
	 * the app secret. Null fields pass through as null.
	 */
	public WxPublicPayConfig mapperWxpayServerConfig() {
		WxPublicPayConfig config = new WxPublicPayConfig();
		config.setAppId(appid);
		config.setAppSecret(secret);
		config.setMchId(merchantNo);
		config.setMchKey(merchantKey);
		return config;
	}
}

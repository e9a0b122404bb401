/*
 * Stores a site's Weixin pay settings: the appid and its type, the app secret, the merchant number
 * and the merchant key. mapperWxpayServerConfig copies four of these into a WxPublicPayConfig for
 * the pay library. hideSecret blanks the two secret values on this same object, and the match
 * methods compare stored values without failing on nulls.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.third.weixin.WeixinAppidType;
import com.braletor.framework.third.weixin.pay.model.WxPublicPayConfig;
import com.braletor.framework.util.bean.desc.Desc;

public class SiteWxpayAccessDbto extends AbstractDbtoEntity {

	private static final long serialVersionUID = -5093460620894339794L;
	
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
	
	
	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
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

	public String getAppidSecret() {
		return appidSecret;
	}

	public void setAppidSecret(String appidSecret) {
		this.appidSecret = appidSecret;
	}

	/**
	 * Changes this object in place rather than a copy. Mapping a config after this call would pass
	 * a null app secret and a null merchant key.
	 */
	public void hideSecret() {
		this.appidSecret = null;
		this.merchantKey = null;
	}

	/**
	 * A null stored appid never matches, even when the argument is also null.
	 */
	public boolean matchAppid(String appid) {
		return this.appid!=null && this.appid.equals(appid);
	}

	public boolean matchAppidType(WeixinAppidType appidType) {
		return this.appidType!=null && this.appidType.equals(appidType);
	} 
	
	/**
	 * Copies appid, secret, merchant number and key; appidType is not carried into the config. The
	 * result reflects the fields at call time, so it holds nulls for any secret already blanked by
	 * hideSecret.
	 */
	public WxPublicPayConfig mapperWxpayServerConfig() {
		WxPublicPayConfig wxPayConfig = new WxPublicPayConfig();
		wxPayConfig.setAppId(this.appid);
		wxPayConfig.setAppSecret(this.appidSecret);
		wxPayConfig.setMchId(this.merchantNo);
		wxPayConfig.setMchKey(this.merchantKey);
		return wxPayConfig;
	}
}

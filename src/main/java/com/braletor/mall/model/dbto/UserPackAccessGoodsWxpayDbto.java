/*
 * Data holder for one WeChat Pay order tied to a pack access goods item: merchant and WeChat order
 * numbers, WeChat status, the client pay request JSON, payer openid, appid and user id, amount and
 * a push URL. Its annotated fields differ in @Updatable marking: the merchant order number, payer
 * openid, appid, user id and amount use forbid, while the WeChat order number, status, request
 * JSON and push URL do not.
 */
package com.braletor.mall.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

public class UserPackAccessGoodsWxpayDbto extends AbstractDbtoEntity{

	/**
	 * The only field here with no framework annotations.
	 */
	private Integer packAccessGoodsId;
	
	@Insertable("商家侧的订单编号")
	@Updatable(forbid = "商家侧的订单编号")
	@Desc("商家侧的订单编号")
	private String siteOrderNo;
	
	@Updatable("微信侧的订单编号")
	@Desc("微信侧的订单编号")
	private String weixinOrderNo;
	
	@Insertable("微信侧的状态")
	@Updatable("微信侧的状态")
	@Desc("微信侧的状态")
	private String weixinStatus;
	
	/**
	 * The pay request is kept as raw JSON text in a String, not as a parsed object.
	 */
	@Insertable("微信支付用的客户端请求报文")
	@Updatable("微信支付用的客户端请求报文")
	@Desc("微信支付用的客户端请求报文")
	private String payObjectJson;
	
	@Insertable("用户支付的微信openid")
	@Updatable(forbid = "用户支付的微信openid")
	@Desc("用户支付的微信openid")
	private String payOpenid;
	
	/**
	 * Shares its description text with payUserId below.
	 */
	@Insertable("冗余用户支付的微信openid用户")
	@Updatable(forbid = "冗余用户支付的微信openid用户")
	@Desc("冗余用户支付的微信openid用户")
	private String payAppid;
	
	@Insertable("冗余用户支付的微信openid用户")
	@Updatable(forbid = "冗余用户支付的微信openid用户")
	@Desc("冗余用户支付的微信openid用户")
	private Integer payUserId;
	
	/**
	 * Amount in fen per its description, so 1999 means 19.99 yuan; as an Integer it cannot exceed
	 * 2147483647 fen.
	 */
	@Insertable("支付的金额单位分")
	@Updatable(forbid = "支付的金额单位分")
	@Desc("支付的金额单位分")
	private Integer payMoney;

	@Insertable("接受推送的url")
	@Updatable("接受推送的url")
	@Desc("接受推送的url")
	private String subscribeServerUrl;
	
	public Integer getPackAccessGoodsId() {
		return packAccessGoodsId;
	}

	public void setPackAccessGoodsId(Integer packAccessGoodsId) {
		this.packAccessGoodsId = packAccessGoodsId;
	}

	public String getSiteOrderNo() {
		return siteOrderNo;
	}

	public void setSiteOrderNo(String siteOrderNo) {
		this.siteOrderNo = siteOrderNo;
	}

	public String getWeixinOrderNo() {
		return weixinOrderNo;
	}

	public void setWeixinOrderNo(String weixinOrderNo) {
		this.weixinOrderNo = weixinOrderNo;
	}

	public String getWeixinStatus() {
		return weixinStatus;
	}

	public void setWeixinStatus(String weixinStatus) {
		this.weixinStatus = weixinStatus;
	}

	public String getPayObjectJson() {
		return payObjectJson;
	}

	public void setPayObjectJson(String payObjectJson) {
		this.payObjectJson = payObjectJson;
	}

	public String getPayOpenid() {
		return payOpenid;
	}

	public void setPayOpenid(String payOpenid) {
		this.payOpenid = payOpenid;
	}

	public String getPayAppid() {
		return payAppid;
	}

	public void setPayAppid(String payAppid) {
		this.payAppid = payAppid;
	}

	public Integer getPayUserId() {
		return payUserId;
	}

	public void setPayUserId(Integer payUserId) {
		this.payUserId = payUserId;
	}

	public Integer getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(Integer payMoney) {
		this.payMoney = payMoney;
	}

	public String getSubscribeServerUrl() {
		return subscribeServerUrl;
	}

	public void setSubscribeServerUrl(String subscribeServerUrl) {
		this.subscribeServerUrl = subscribeServerUrl;
	}
	
}

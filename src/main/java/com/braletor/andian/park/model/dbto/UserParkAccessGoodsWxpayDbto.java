/*
 * Records one Weixin payment order for park access goods: the linked ids, the site's and Weixin's
 * order numbers, the Weixin status text, the client pay request JSON, who paid, the amount and a
 * push URL. Fields marked @Updatable(forbid) are fixed once inserted. weixinStatus is set to
 * "NOTPAY" by initPayStatus, and serverSideStatus turns it into a PayStatusType, which the
 * matchPayFail and matchPaySuccess checks build on.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.third.weixin.pay.model.PayStatusType;
import com.braletor.framework.util.bean.desc.Desc;

public class UserParkAccessGoodsWxpayDbto extends AbstractDbtoEntity {
	@Insertable("停车权限id")
	@Updatable(forbid = "停车权限id")
	@Desc("停车权限对应的商品id")
	private Integer parkAccessId;

	@Insertable("停车权限对应的商品id")
	@Updatable(forbid = "停车权限对应的商品id")
	@Desc("停车权限对应的商品id")
	private Integer parkAccessGoodsId;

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

	@Insertable("微信支付用的客户端请求报文")
	@Updatable("微信支付用的客户端请求报文")
	@Desc("微信支付用的客户端请求报文")
	private String payObjectJson;

	@Insertable("用户支付的微信openid")
	@Updatable(forbid = "用户支付的微信openid")
	@Desc("用户支付的微信openid")
	private String payOpenid;

	@Insertable("冗余用户支付的微信openid用户")
	@Updatable(forbid = "冗余用户支付的微信openid用户")
	@Desc("冗余用户支付的微信openid用户")
	private String payAppid;

	@Insertable("冗余用户支付的微信openid用户")
	@Updatable(forbid = "冗余用户支付的微信openid用户")
	@Desc("冗余用户支付的微信openid用户")
	private Integer payUserId;

	/**
	 * An amount in fen, so 1250 stands for 12.50 yuan; there is no decimal part.
	 */
	@Insertable("支付的金额单位分")
	@Updatable(forbid = "支付的金额单位分")
	@Desc("支付的金额单位分")
	private Integer payMoney;

	@Insertable("接受推送的url")
	@Updatable("接受推送的url")
	@Desc("接受推送的url")
	private String subscribeServerUrl;

	public Integer getParkAccessGoodsId() {
		return parkAccessGoodsId;
	}

	public void setParkAccessGoodsId(Integer parkAccessGoodsId) {
		this.parkAccessGoodsId = parkAccessGoodsId;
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

	public Integer getParkAccessId() {
		return parkAccessId;
	}

	public void setParkAccessId(Integer parkAccessId) {
		this.parkAccessId = parkAccessId;
	}

	/**
	 * Compares the converted status with fail. Any status that converts to neither fail nor
	 * success makes both this and matchPaySuccess return false.
	 */
	public boolean matchPayFail() {
		return serverSideStatus().equals(PayStatusType.fail);
	}
	
	public boolean matchPaySuccess() {
		return serverSideStatus().equals(PayStatusType.success);
	}
	
	/**
	 * Returns the raw Weixin status text, for comparing against stored weixinStatus strings rather
	 * than against a PayStatusType.
	 */
	public static String successStatusFilter() {
		return "SUCCESS";
	}
	

	public UserParkAccessGoodsWxpayDbto initPayStatus() {
		this.weixinStatus = "NOTPAY";
		return this;
	}

	
	public PayStatusType serverSideStatus() {
		return PayStatusType.weixinPublicStatus(weixinStatus);
	}

	/**
	 * Calls equals on the stored status, so weixinStatus must be non-null here, for example set by
	 * initPayStatus. The match is exact and case-sensitive: "success" does not match "SUCCESS".
	 */
	public boolean matchPayStatus(String serverStatus) {
		return this.weixinStatus.equals(serverStatus);
	}

}

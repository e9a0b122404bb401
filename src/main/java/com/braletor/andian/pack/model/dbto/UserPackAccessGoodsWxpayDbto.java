/*
 * Holds one WeChat Pay order for a pack access goods item: the goods id, the site and WeChat order
 * numbers, the WeChat status, the client payment request as JSON, the payer's openid, appid and
 * user id, the amount and a URL for pushes. Fields fixing who pays and how much carry Updatable
 * forbid, while status, request JSON and push URL carry Updatable value.
 */
package com.braletor.andian.pack.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

/**
 * 通过微信支付购买停车权限商品的订单记录
 */
public class UserPackAccessGoodsWxpayDbto extends AbstractDbtoEntity {

    public Integer getPackAccessGoodsId() {
        return packAccessGoodsId;
    }

    public void setPackAccessGoodsId(Integer packAccessGoodsId) {
        this.packAccessGoodsId = packAccessGoodsId;
    }

    /**
     * The only field here with no insert, update or Desc annotation.
     */
    private Integer packAccessGoodsId;

    /**
     * Marked for insert and forbidden on update, like the payer and amount fields below.
     */
    @Insertable(value = "商家侧的订单编号")@Updatable(forbid = "商家侧的订单编号")
    @Desc("商家侧的订单编号")
    private String siteOrderNo;

    /**
     * Has an update annotation but no insert one, unlike the status field next to it.
     */
    @Updatable(value = "微信侧的订单编号")
    @Desc("微信侧的订单编号")
    private String weixinOrderNo;

    @Insertable(value = "微信侧的状态")@Updatable(value = "微信侧的状态")
    @Desc("微信侧的状态")
    private String weixinStatus;

    /**
     * Stored as raw JSON text; nothing in this class parses or checks it.
     */
    @Insertable(value = "微信支付用的客户端请求报文")@Updatable(value = "微信支付用的客户端请求报文")
    @Desc("微信支付用的客户端请求报文")
    private String payObjectJson;

    @Insertable(value = "用户支付的微信openid")@Updatable(forbid = "用户支付的微信openid")
    @Desc("用户支付的微信openid")
    private String payOpenid;

    @Insertable(value = "冗余用户支付的微信openid用户")@Updatable(forbid = "冗余用户支付的微信openid用户")
    @Desc("冗余用户支付的微信openid用户")
    private String payAppid;

    @Insertable(value = "冗余用户支付的微信openid用户")@Updatable(forbid = "冗余用户支付的微信openid用户")
    @Desc("冗余用户支付的微信openid用户")
    private Integer payUserId;

    /**
     * Amount in fen per its Desc, kept as an integer, so 12.50 yuan is stored as 1250.
     */
    @Insertable(value = "支付的金额单位分")@Updatable(forbid = "支付的金额单位分")
    @Desc("支付的金额单位分")
    private Integer payMoney;

    /**
     * Carries value on both annotations, as the status and request JSON fields do.
     */
    @Insertable(value = "接受推送的url")@Updatable(value = "接受推送的url")
    @Desc("接受推送的url")
    private String subscribeServerUrl;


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

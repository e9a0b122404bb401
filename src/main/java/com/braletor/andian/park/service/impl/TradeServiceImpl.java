/*
 * Creates WeChat Pay public-account prepay orders for park access goods, stores each as a pay row,
 * and later syncs that row's status from the WeChat server. An order is made by
 * createWxpayServerParkGoodsOrder and then synced by loadWxpayServerParkGoodsOrderStatus using the
 * same site order number, which also appears at the end of the notify URL. Only the sync that
 * moves a row into success uses a unit of goods stock and adds the buyer's access record.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.UserParkAccessGoodsWxpayDao;
import com.braletor.andian.park.model.dbto.ParkAccessDbto;
import com.braletor.andian.park.model.dbto.ParkAccessGoodsDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessGoodsWxpayDbto;
import com.braletor.andian.park.model.type.ParkAccessReferWayType;
import com.braletor.andian.park.service.ParkAccessService;
import com.braletor.andian.park.service.PhoneService;
import com.braletor.andian.park.service.SiteSettingService;
import com.braletor.andian.park.service.TradeService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.third.weixin.pay.WinxinPayHelper;
import com.braletor.framework.third.weixin.pay.model.UserPublicPayRequest;
import com.braletor.framework.third.weixin.pay.model.UserPublicPayResponse;
import com.braletor.framework.third.weixin.pay.model.WxPublicPayConfig;
import com.braletor.framework.util.asserts.AssertUtil;
import com.braletor.framework.util.log.Event5WBuilder;
import com.braletor.framework.util.optional.OptionalDateRange;
import com.braletor.framework.util.optional.OptionalSetInteger;
import com.braletor.framework.util.string.GsonUtil;

import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TradeServiceImpl implements TradeService {
	
	private Logger logger=LogManager.getLogger(TradeServiceImpl.class);

	@Autowired
	private ParkAccessService parkAccessService;
	@Autowired
	private PhoneService phoneService;
	@Autowired
	private SiteSettingService siteSettingService;
	@Autowired
	private UserParkAccessGoodsWxpayDao userParkAccessGoodsWxpayDao;
	
	/**
	 * Host part of the notify URL built by orderPayNotifyUrl.
	 */
	@Value("${env.host.api.client}")
	private String clientApiHost;
	
	/**
	 * Reads the WeChat Pay settings from the site settings on every call, so both ordering and
	 * syncing use the current values.
	 */
	private WxPublicPayConfig createWeixinPublicPayConfig() {
		return this.siteSettingService.getWxpayAccess().mapperWxpayServerConfig();
	}
	
	/**
	 * Site order number: "WSP", the 8-digit current date, then 6 random digits, 17 characters in
	 * all.
	 */
	private String createWxpayServerOrderNo() {
		String yearMonthDay=DateFormatUtils.format(new Date(), "yyyyMMdd");
		return String.format("WSP%s%s", yearMonthDay,RandomStringUtils.randomNumeric(6));
	}

	@Override
	public UserParkAccessGoodsWxpayDbto createWxpayServerParkGoodsOrder(int userId, String openid, int accessGoodsId) {
		ParkAccessGoodsDbto accessGoods=parkAccessService.getParkAccessGoods(accessGoodsId);
		// Rejects with hitLimit before any call to WeChat, so no prepay exists when the check
		// fails; stock is not taken here, only on a successful sync.
		AssertUtil.assertNoBadReq(accessGoods.hasSurplusStock(),Status.BadReq.hitLimit, "库存不足");
		ParkAccessDbto parkAccess=parkAccessService.getParkAccess(accessGoods.getParkAccessId());
		String siteOrderNo =createWxpayServerOrderNo();
		
		UserPublicPayRequest request = new UserPublicPayRequest();
		request.setOpenid(openid);
		request.setOrderName(parkAccess.simpleName());
		request.setSpbillCreateIp("0.0.0.0");
		request.setOrderAmount(accessGoods.getPrice());
		request.setOrderId(siteOrderNo);
		
		WxPublicPayConfig config=createWeixinPublicPayConfig();
		// The notify URL ends with this same site order number, and it is stored on the row as
		// subscribeServerUrl.
		config.setNotifyUrl(orderPayNotifyUrl().apply(siteOrderNo));
		// The prepay call happens before the row is inserted, so if it throws, nothing is stored.
		UserPublicPayResponse payResponse=WinxinPayHelper.publicPrePay(request,config);
		
		// The row starts from initPayStatus and keeps the appid, amount, openid and the whole
		// prepay response as JSON, with dates written as milliseconds.
		UserParkAccessGoodsWxpayDbto wxpayOrder=new UserParkAccessGoodsWxpayDbto().initPayStatus();
		wxpayOrder.setParkAccessGoodsId(accessGoodsId);
		wxpayOrder.setParkAccessId(parkAccess.getId());
		wxpayOrder.setPayUserId(userId);
		wxpayOrder.setPayAppid(config.getAppId());
		wxpayOrder.setPayMoney(accessGoods.getPrice());
		wxpayOrder.setPayOpenid(openid);
		wxpayOrder.setSiteOrderNo(request.getOrderId());
		wxpayOrder.setSubscribeServerUrl(config.getNotifyUrl());
		wxpayOrder.setPayObjectJson(GsonUtil.buildMilliSecondDateGson().toJson(payResponse));
		// Validates the row before insert; insertSuccessThenResult returns the stored row.
		wxpayOrder.valiInsert();
		return userParkAccessGoodsWxpayDao.insertSuccessThenResult(wxpayOrder); 
	}
	
	@Override
	public List<UserParkAccessGoodsWxpayDbto> queryPayedParkAccessGoodsWxpays(OptionalDateRange dateRangeOptional,
                                                                              OptionalSetInteger accessIdsOptional, OptionalSetInteger userIdsOptional) {
		return userParkAccessGoodsWxpayDao.selectPayedParkAccessGoodsWxpays(dateRangeOptional, accessIdsOptional, userIdsOptional);
	}

	@Override
	@Transactional
	public Optional<UserParkAccessGoodsWxpayDbto> loadWxpayServerParkGoodsOrderStatus(String orderNo) {
    	// The order row is locked until this transaction ends, so a second sync of the same order
    	// waits and then sees the stored status.
    	Optional<UserParkAccessGoodsWxpayDbto> payOrderOptional=userParkAccessGoodsWxpayDao.selectBySiteOrderNo(orderNo)
    			.flatMap(order->userParkAccessGoodsWxpayDao.selectByIdForUpdate(order.getId()));
    	// An unknown order number, or a row that cannot be locked, ends here with BadReqException
    	// naming the order.
    	UserParkAccessGoodsWxpayDbto payOrder=payOrderOptional.orElseThrow(()->new BadReqException("不存在订单:[%s]", orderNo));
    	
		ParkAccessDbto userParkAccess=this.parkAccessService.getParkAccess(payOrder.getParkAccessId());
		ParkAccessGoodsDbto userParkAccessGoods=this.parkAccessService.getParkAccessGoods(payOrder.getParkAccessGoodsId());
    	WxPublicPayConfig config=createWeixinPublicPayConfig();
    	// WeChat is asked for the status before the stored status is checked, so every call
    	// queries the server, even for finished orders.
    	String serverStatus =WinxinPayHelper.serverPayStatus(orderNo,config);
    	logger.info("查询 orderNo:[{}]得到微信状态:[{}]", orderNo,serverStatus);
    	
    	// A stored success or fail is final: the row is not changed and the result is empty.
    	if (payOrder.matchPayFail() || payOrder.matchPaySuccess()) {
            Event5WBuilder event = Event5WBuilder.event(1,"wxpayStatusEndStatus")
            		.who("订单:[%s]", orderNo)
            		.what("不再修改状态")
            		.why("当前微信状态是:[%s],是一个终态:[%s]", payOrder.getWeixinStatus(), payOrder.serverSideStatus());
            logger.info(event);
    		return Optional.empty();
    	}
    	else if(payOrder.matchPayStatus(serverStatus)) {
    		return Optional.empty();
    	}
    	else {
    		// The update carries only the new WeChat status; the row read back after the update
    		// decides which branch runs next.
    		UserParkAccessGoodsWxpayDbto payUpdate=new UserParkAccessGoodsWxpayDbto();
    		payUpdate.setWeixinStatus(serverStatus);
        	UserParkAccessGoodsWxpayDbto payDbResult=this.userParkAccessGoodsWxpayDao.updateSuccessThenResultById(payOrder.getId(), payUpdate, "不存在支付记录id:[%s]");
        	
            if (payDbResult.matchPaySuccess()) {
                //购买支付成功了，减库存
                this.parkAccessService.useGoodsStock(userParkAccessGoods.getId());
                // An empty result means the user already had an access record; the same notice SMS
                // is sent either way.
                Optional<UserParkAccessDbto> accessOptional = this.parkAccessService.queryOrAddUserRecord(
                		payOrder.getPayUserId(), payDbResult.getParkAccessId(), ParkAccessReferWayType.buy);
                if (accessOptional.isPresent()) {
                    logger.info("购买支付成功了，创建一个车位卡记录");
                    this.phoneService.sendNoticeMessageByCl253(
                    		String.format("您已在微信端完成【%s】充值，稍后请注意查收车位开通提醒。", userParkAccess.getTitle()), "卖出卡通知");
                }
                else {
                	logger.info("购买支付成功了，原来有购买记录了不再创建");
                    this.phoneService.sendNoticeMessageByCl253(
                    		String.format("您已在微信端完成【%s】充值，稍后请注意查收车位开通提醒。", userParkAccess.getTitle()), "卖出卡通知");
                }
            }
            else if(payDbResult.matchPayFail()){
                logger.info("购买支付订单:[{}]支付失败了", payOrder.getId());
            }
            else {
                logger.error("支付订单:[{}]状态变化不是成功也不是失败而是:[{}]",payOrder.getId(),payDbResult.getWeixinStatus());
            }
    		// A row is returned only when its status actually changed.
    		return Optional.of(payDbResult);
    	}
	}

	@Override
	public Optional<UserParkAccessGoodsWxpayDbto> queryParkGoodsOrderByNumber(String orderNo) {
		// A required order number is checked before the lookup.
		AssertUtil.assertMethodRequire(orderNo, "orderNo");
		return userParkAccessGoodsWxpayDao.selectBySiteOrderNo(orderNo);
	}
	
	@Override
	public UserParkAccessGoodsWxpayDbto getParkGoodsOrderById(int goodsPayId) {
		return userParkAccessGoodsWxpayDao.selectHaveDataById(goodsPayId, "不存在商品支付id:[%s]");
	}

	@Override
	public Function<String, String> orderPayNotifyUrl() {
		// Returned as a function so a URL can be built for any order number, as
		// createWxpayServerParkGoodsOrder does for a new one.
		return (orderNo)->{
			return String.format("https://%s/client/trade/wxpay/server/park/goods/notify/%s",
					this.clientApiHost, orderNo);
		};
	}

}

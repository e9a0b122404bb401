/*
 * Tests WeChat Pay orders for park access goods. Each test starts with one pay access, an admin
 * phone, the two CL253 accesses and a new access whose goods have stock 2 at price 100. An order
 * is created NOTPAY, and loadWhenWeixinSays mocks the static pay-status call so the service's
 * status load sees a chosen trade state; the tests expect a result only when the stored status
 * changes. A SUCCESS takes one stock, grants the buyer the access, sends one admin notice and
 * lists the order as paid, and a final status ignores later answers.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;

import com.braletor.andian.ContextTest;
import com.braletor.andian.park.dao.PhoneMessageCl253SendRecordDao;
import com.braletor.andian.park.dao.SiteSimpleSettingDao;
import com.braletor.andian.park.dao.SiteWxpayAccessDao;
import com.braletor.andian.park.dao.ThirdCl253SmsAccessDao;
import com.braletor.andian.park.model.dbto.ParkAccessGoodsDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessGoodsWxpayDbto;
import com.braletor.andian.park.model.type.ParkAccessReferWayType;
import com.braletor.andian.park.service.ParkAccessService;
import com.braletor.andian.park.service.SiteSettingService;
import com.braletor.andian.park.service.TradeService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.third.weixin.pay.WinxinPayHelper;
import com.braletor.framework.util.optional.OptionalDateRange;
import com.braletor.framework.util.optional.OptionalSetInteger;
import com.braletor.framework.util.params.MapParams;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/** job 9; WeChat Pay is made to answer paid by the tests alone */
class TradeServiceTest extends ContextTest {

	/**
	 * Admin notices are counted by this phone number in the send records.
	 */
	private static final String ADMIN_PHONE = "13700000050";

	@Autowired
	private TradeService tradeService;
	@Autowired
	private ParkAccessService parkAccessService;
	@Autowired
	private SiteSettingService siteSettingService;
	@Autowired
	private SiteWxpayAccessDao wxpayAccessDao;
	@Autowired
	private SiteSimpleSettingDao settingDao;
	@Autowired
	private ThirdCl253SmsAccessDao cl253AccessDao;
	@Autowired
	private PhoneMessageCl253SendRecordDao sendRecordDao;
	/**
	 * The client host is used to rebuild the expected notify URL.
	 */
	@Value("${env.host.api.client}")
	private String clientApiHost;

	private int accessId;
	private int goodsId;

	@BeforeEach
	void goodsAndSettings() {
		// The pay access table is cleared before the add, because a second add is refused with
		// hitLimit.
		clear(wxpayAccessDao);
		siteSettingService.addWxpayAccess(SiteSettingServiceTest.wxpayAccess());
		PhoneServiceTest.adminPhone(settingDao, ADMIN_PHONE);
		PhoneServiceTest.cl253Accesses(cl253AccessDao);
		// Stock 2, so one sale leaves 1 while an unpaid or failed order leaves 2.
		accessId = parkAccessService.addParkAccessWithGoods(ParkAccessServiceTest.access("月卡"), ParkAccessServiceTest.goods(2)).getId();
		goodsId = parkAccessService.getParkAccessGoodsByParkAccessId(accessId).getId();
	}

	private int stock() {
		return parkAccessService.getParkAccessGoods(goodsId).getStock();
	}

	/**
	 * The static mock lasts only inside the try block, and only calls for this order number are
	 * stubbed; TradeServiceConcurrentSyncTest uses it too.
	 */
	static Optional<UserParkAccessGoodsWxpayDbto> loadWhenWeixinSays(TradeService tradeService, String orderNo, String tradeState) {
		try (MockedStatic<WinxinPayHelper> pay = Mockito.mockStatic(WinxinPayHelper.class)) {
			pay.when(() -> WinxinPayHelper.serverPayStatus(eq(orderNo), any())).thenReturn(tradeState);
			return tradeService.loadWxpayServerParkGoodsOrderStatus(orderNo);
		}
	}

	private List<Integer> payedOrders() {
		// An empty optional set means no filter, so payedOrders lists every paid order within an
		// hour either side of now.
		OptionalSetInteger all = new OptionalSetInteger(Optional.empty());
		return ids(tradeService.queryPayedParkAccessGoodsWxpays(new OptionalDateRange(Optional.of(hoursFromNow(-1)),
				Optional.of(hoursFromNow(1))), all, all));
	}

	@Test
	void createsAnUnpaidOrder() {
		UserParkAccessGoodsWxpayDbto order = tradeService.createWxpayServerParkGoodsOrder(900051, "openid-51", goodsId);
		String orderNo = order.getSiteOrderNo();
		// Order numbers are WSP followed by 14 digits.
		assertTrue(orderNo.matches("WSP[0-9]{14}"), orderNo);
		assertEquals("NOTPAY", order.getWeixinStatus());
		// The order copies the access, the goods, the buyer and the goods price of 100.
		assertEquals(List.of(accessId, goodsId, 900051, 100), List.of(order.getParkAccessId(), order.getParkAccessGoodsId(),
				order.getPayUserId(), order.getPayMoney()));
		assertEquals("wx-appid", order.getPayAppid());
		// The notify URL is https, the client host, a fixed path and the order number;
		// orderPayNotifyUrl builds the same URL from an order number.
		String notifyUrl = "https://" + clientApiHost + "/client/trade/wxpay/server/park/goods/notify/" + orderNo;
		assertEquals(notifyUrl, order.getSubscribeServerUrl());
		assertEquals(notifyUrl, tradeService.orderPayNotifyUrl().apply(orderNo));
		assertTrue(order.getPayObjectJson().contains("\"appId\":\"wx-appid\""), order.getPayObjectJson());

		// Without the mock, the status load returns empty and the order stays NOTPAY with stock 2,
		// so creating an order uses no stock.
		assertFalse(tradeService.loadWxpayServerParkGoodsOrderStatus(orderNo).isPresent());
		assertEquals("NOTPAY", tradeService.queryParkGoodsOrderByNumber(orderNo).get().getWeixinStatus());
		assertEquals(orderNo, tradeService.getParkGoodsOrderById(order.getId()).getSiteOrderNo());
		assertEquals(2, stock());
		assertFalse(payedOrders().contains(order.getId()));
		// An unknown order number is a bad request.
		assertThrows(BadReqException.class, () -> tradeService.loadWxpayServerParkGoodsOrderStatus("WSP-unknown"));
	}

	@Test
	void aPaidOrderUsesStockGrantsTheAccessAndSendsANoticeOnce() {
		UserParkAccessGoodsWxpayDbto order = tradeService.createWxpayServerParkGoodsOrder(900052, "openid-52", goodsId);
		assertEquals("SUCCESS", loadWhenWeixinSays(tradeService, order.getSiteOrderNo(), "SUCCESS").get().getWeixinStatus());
		assertEquals(1, stock());
		assertTrue(parkAccessService.queryOneUserRecord(new UserParkAccessDbto(900052, accessId, ParkAccessReferWayType.buy)).isPresent());
		assertEquals(1, sendRecordDao.selectByMap(MapParams.build("phone", ADMIN_PHONE)).size());
		assertTrue(payedOrders().contains(order.getId()));

		// After SUCCESS, a REFUND answer changes nothing: status, stock and notice count stay as
		// they were.
		assertFalse(loadWhenWeixinSays(tradeService, order.getSiteOrderNo(), "REFUND").isPresent());
		assertEquals("SUCCESS", tradeService.getParkGoodsOrderById(order.getId()).getWeixinStatus());
		assertEquals(1, stock());
		assertEquals(1, sendRecordDao.selectByMap(MapParams.build("phone", ADMIN_PHONE)).size());
	}

	@Test
	void aFailedPaymentIsFinal() {
		UserParkAccessGoodsWxpayDbto order = tradeService.createWxpayServerParkGoodsOrder(900053, "openid-53", goodsId);
		assertEquals("PAYERROR", loadWhenWeixinSays(tradeService, order.getSiteOrderNo(), "PAYERROR").get().getWeixinStatus());
		// PAYERROR is final too: a later SUCCESS is ignored, so no stock is used and no access
		// granted.
		assertFalse(loadWhenWeixinSays(tradeService, order.getSiteOrderNo(), "SUCCESS").isPresent());
		assertEquals(2, stock());
		assertFalse(parkAccessService.queryOneUserRecord(new UserParkAccessDbto(900053, accessId, ParkAccessReferWayType.buy)).isPresent());
		assertFalse(payedOrders().contains(order.getId()));
	}

	@Test
	void goodsWithoutStockAreRefused() {
		ParkAccessGoodsDbto noStock = new ParkAccessGoodsDbto();
		// Setting stock to 0 makes order creation fail with hitLimit.
		noStock.setStock(0);
		parkAccessService.setParkAccessGoods(goodsId, noStock);
		assertEquals(Status.BadReq.hitLimit, assertThrows(BadReqException.class,
				() -> tradeService.createWxpayServerParkGoodsOrder(900054, "openid-54", goodsId)).getStatus());
	}
}

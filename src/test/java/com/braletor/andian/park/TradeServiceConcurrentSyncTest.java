/*
 * Runs two status loads of one unpaid order while the test holds no transaction, so each load
 * commits or fails on its own. Weixin is made to report SUCCESS to both, and the payment must be
 * stored once: the order ends SUCCESS, stock falls from 2 to 1, and one user access record exists.
 * Because nothing rolls back, the test deletes the rows it made in a finally block. It adds a pay
 * access only when none exists.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.braletor.andian.ContextTest;
import com.braletor.andian.park.dao.ParkAccessDao;
import com.braletor.andian.park.dao.ParkAccessGoodsDao;
import com.braletor.andian.park.dao.SiteWxpayAccessDao;
import com.braletor.andian.park.dao.UserParkAccessDao;
import com.braletor.andian.park.dao.UserParkAccessGoodsWxpayDao;
import com.braletor.andian.park.model.dbto.UserParkAccessGoodsWxpayDbto;
import com.braletor.andian.park.service.ParkAccessService;
import com.braletor.andian.park.service.SiteSettingService;
import com.braletor.andian.park.service.TradeService;
import com.braletor.framework.util.params.MapParams;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/** job 9, two status syncs of one order at once (the pay callback and the client's poll), on committed rows */
@Transactional(propagation = Propagation.NOT_SUPPORTED)
class TradeServiceConcurrentSyncTest extends ContextTest {

	@Autowired
	private TradeService tradeService;
	@Autowired
	private ParkAccessService parkAccessService;
	@Autowired
	private SiteSettingService siteSettingService;
	@Autowired
	private SiteWxpayAccessDao wxpayAccessDao;
	@Autowired
	private ParkAccessDao parkAccessDao;
	@Autowired
	private ParkAccessGoodsDao goodsDao;
	@Autowired
	private UserParkAccessDao userParkAccessDao;
	@Autowired
	private UserParkAccessGoodsWxpayDao orderDao;

	@Test
	void onlyOneOfTwoSyncsAtOnceStoresThePayment() throws Exception {
		// addedWxpayId stays null when a pay access was already there, so cleanup deletes only one
		// this test added.
		Integer addedWxpayId = siteSettingService.queryWxpayAccess().isPresent() ? null
				: siteSettingService.addWxpayAccess(SiteSettingServiceTest.wxpayAccess()).getId();
		int accessId = parkAccessService.addParkAccessWithGoods(ParkAccessServiceTest.access("同时同步"), ParkAccessServiceTest.goods(2)).getId();
		int goodsId = parkAccessService.getParkAccessGoodsByParkAccessId(accessId).getId();
		UserParkAccessGoodsWxpayDbto order = tradeService.createWxpayServerParkGoodsOrder(900055, "openid-55", goodsId);
		try {
			// The load whose result is checked must return empty, meaning it did not store the
			// payment a second time.
			assertFalse(whileAnotherTransactionHolds(() -> TradeServiceTest.loadWhenWeixinSays(tradeService, order.getSiteOrderNo(), "SUCCESS"),
					() -> TradeServiceTest.loadWhenWeixinSays(tradeService, order.getSiteOrderNo(), "SUCCESS")).isPresent());
			assertEquals("SUCCESS", tradeService.getParkGoodsOrderById(order.getId()).getWeixinStatus());
			// Stock 2 minus one sale is 1; storing the payment twice would leave 0 and a second
			// user record.
			assertEquals(1, parkAccessService.getParkAccessGoods(goodsId).getStock());
			assertEquals(1, userParkAccessDao.selectByMap(MapParams.build("parkAccessId", accessId)).size());
		} finally {
			// Cleanup goes in reverse order of creation: user records by access id, then the
			// order, the goods and the access.
			clear(userParkAccessDao, MapParams.build("parkAccessId", accessId));
			orderDao.deleteById(order.getId());
			goodsDao.deleteById(goodsId);
			parkAccessDao.deleteById(accessId);
			if (addedWxpayId != null) {
				wxpayAccessDao.deleteById(addedWxpayId);
			}
		}
	}
}

/*
 * Exercises the park access service through the Spring context from ContextTest. Accesses and
 * their goods are created, read, changed, stock-counted and soft-deleted, and user-to-access
 * records are added and queried with optional filters. The factories build an access with a title
 * and a fixed slog, and goods with price 100, origin price 200 and equal origin and current stock.
 * The trade tests reuse these factories. One test turns off the test transaction so it can check
 * that a refused combined insert leaves no access row behind.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braletor.andian.ContextTest;
import com.braletor.andian.park.dao.ParkAccessDao;
import com.braletor.andian.park.model.dbto.ParkAccessDbto;
import com.braletor.andian.park.model.dbto.ParkAccessGoodsDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.andian.park.model.type.ParkAccessReferWayType;
import com.braletor.andian.park.service.ParkAccessService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.util.params.MapParams;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/** jobs 2 and 3 */
class ParkAccessServiceTest extends ContextTest {

	@Autowired
	private ParkAccessService parkAccessService;
	@Autowired
	private ParkAccessDao parkAccessDao;

	/**
	 * Shared with the trade tests; only the title varies between calls, so rows from different
	 * tests are told apart by title.
	 */
	static ParkAccessDbto access(String title) {
		ParkAccessDbto access = new ParkAccessDbto();
		access.setTitle(title);
		access.setSlog("地下车库");
		return access;
	}

	/**
	 * Stock and origin stock start equal, so a fresh goods row is fully in stock; TradeServiceTest
	 * expects an order to cost the price of 100 set here.
	 */
	static ParkAccessGoodsDbto goods(int stock) {
		ParkAccessGoodsDbto goods = new ParkAccessGoodsDbto();
		goods.setPrice(100);
		goods.setOriginPrice(200);
		goods.setOriginStock(stock);
		goods.setStock(stock);
		return goods;
	}

	@Test
	void managesAccessesWithTheirGoods() {
		// addParkAccessWithGoods returns the access, and its goods are found again through the
		// access id, so the stored goods must carry that id.
		ParkAccessDbto access = parkAccessService.addParkAccessWithGoods(access("月卡"), goods(5));
		ParkAccessGoodsDbto goods = parkAccessService.getParkAccessGoodsByParkAccessId(access.getId());
		assertEquals(5, goods.getStock());
		assertFalse(parkAccessService.getParkAccess(access.getId()).ifDelete());
		assertTrue(ids(parkAccessService.listAllParkAccess()).contains(access.getId()));
		assertTrue(ids(parkAccessService.listAllParkAccessGoods()).contains(goods.getId()));

		ParkAccessDbto accessChange = new ParkAccessDbto();
		accessChange.setTitle("季卡");
		assertEquals("季卡", parkAccessService.setParkAccess(access.getId(), accessChange).getTitle());
		ParkAccessGoodsDbto goodsChange = new ParkAccessGoodsDbto();
		goodsChange.setPrice(90);
		assertEquals(90, parkAccessService.setParkAccessGoods(goods.getId(), goodsChange).getPrice());
		// useGoodsStock takes one unit, from 5 to 4, and the re-read on the next line shows the
		// decrement was stored and not only returned.
		assertEquals(4, parkAccessService.useGoodsStock(goods.getId()).getStock());
		assertEquals(4, parkAccessService.getParkAccessGoods(goods.getId()).getStock());

		// A second access, with goods added on their own and linked by setting parkAccessId by
		// hand, so the id-based queries below have two rows to choose from.
		ParkAccessDbto other = parkAccessService.addParkAccess(access("年卡"));
		ParkAccessGoodsDbto otherGoods = goods(1);
		otherGoods.setParkAccessId(other.getId());
		otherGoods = parkAccessService.addParkAccessGoods(otherGoods);
		assertEquals(Set.of(access.getId(), other.getId()),
				Set.copyOf(ids(parkAccessService.queryParkAccessesByIds(Set.of(access.getId(), other.getId())))));
		// The ByBeans queries take each bean's key through the given getter: the goods'
		// parkAccessId selects the other access here, and on the next line a goods id selects the
		// first goods.
		assertEquals(List.of(other.getId()), ids(parkAccessService.queryParkAccessesByBeans(List.of(otherGoods), ParkAccessGoodsDbto::getParkAccessId)));
		assertEquals(List.of(goods.getId()), ids(parkAccessService.queryParkAccessGoodsesByBeans(List.of(goods), ParkAccessGoodsDbto::getId)));

		// Deleting an access marks it rather than removing it, since getParkAccess still returns
		// it with ifDelete true; its goods are marked too, both drop out of the listAll results,
		// and the other access stays.
		parkAccessService.delParkAccess(access.getId());
		assertTrue(parkAccessService.getParkAccess(access.getId()).ifDelete());
		assertTrue(parkAccessService.getParkAccessGoods(goods.getId()).ifDelete());
		assertFalse(ids(parkAccessService.listAllParkAccess()).contains(access.getId()));
		assertFalse(ids(parkAccessService.listAllParkAccessGoods()).contains(goods.getId()));
		assertTrue(ids(parkAccessService.listAllParkAccess()).contains(other.getId()));
		// Goods can also be deleted without deleting their access.
		parkAccessService.delParkAccessGoods(otherGoods.getId());
		assertFalse(ids(parkAccessService.listAllParkAccessGoods()).contains(otherGoods.getId()));
	}

	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void anAccessWhoseGoodsAreRefusedIsNotKept() {
		String title = "无商品" + System.nanoTime();
		// Empty goods are refused with BadReqException, and the lookup by title then shows that
		// the access inserted before them was rolled back as well.
		assertThrows(BadReqException.class, () -> parkAccessService.addParkAccessWithGoods(access(title), new ParkAccessGoodsDbto()));
		assertTrue(parkAccessDao.selectByMap(MapParams.build("title", title)).isEmpty());
	}

	@Test
	void recordsWhichUsersHoldWhichAccesses() throws InterruptedException {
		// queryOrAddUserRecord adds a record the first time and returns empty when the same user,
		// access and way are given again.
		UserParkAccessDbto bought = parkAccessService.queryOrAddUserRecord(900001, 800001, ParkAccessReferWayType.buy).get();
		assertFalse(parkAccessService.queryOrAddUserRecord(900001, 800001, ParkAccessReferWayType.buy).isPresent());
		// The pause keeps the two records for user 900001 from sharing a timestamp; the list below
		// expects the later one, imported, first.
		Thread.sleep(5);
		// The same user and access with a different way gives a separate record.
		UserParkAccessDbto imported = parkAccessService.queryOrAddUserRecord(
				new UserParkAccessDbto(900001, 800001, ParkAccessReferWayType.imported)).get();
		UserParkAccessDbto otherUser = parkAccessService.queryOrAddUserRecord(900002, 800002, ParkAccessReferWayType.buy).get();
		assertEquals(bought.getId(), parkAccessService.queryOneUserRecord(new UserParkAccessDbto(900001, 800001,
				ParkAccessReferWayType.buy)).get().getId());
		assertEquals(ParkAccessReferWayType.imported, parkAccessService.queryOneUserRecord(imported).get().getMapperWay());
		assertTrue(ids(parkAccessService.queryUserMapperList()).containsAll(List.of(bought.getId(), otherUser.getId())));

		// Filters combine: user 900001 alone gives both its records, later first; users 900001 and
		// 900002 with access 800002 leave only the other user's record; an empty user set gives
		// nothing rather than acting as no filter.
		assertEquals(List.of(imported.getId(), bought.getId()),
				ids(parkAccessService.queryUserParkAccessByOptional(Optional.of(Set.of(900001)), Optional.empty())));
		assertEquals(List.of(otherUser.getId()),
				ids(parkAccessService.queryUserParkAccessByOptional(Optional.of(Set.of(900001, 900002)), Optional.of(Set.of(800002)))));
		assertTrue(parkAccessService.queryUserParkAccessByOptional(Optional.of(Set.of()), Optional.empty()).isEmpty());

		// A window from an hour ago to an hour ahead, limited to user 900002, finds that user's
		// buy record; a window ending an hour ago finds none.
		assertEquals(List.of(otherUser.getId()), ids(parkAccessService.selectBuyByOptional(Optional.of(hoursFromNow(-1)),
				Optional.of(hoursFromNow(1)), Optional.of(Set.of(900002)), Optional.empty())));
		assertTrue(parkAccessService.selectBuyByOptional(Optional.empty(), Optional.of(hoursFromNow(-1)),
				Optional.of(Set.of(900002)), Optional.empty()).isEmpty());
	}
}

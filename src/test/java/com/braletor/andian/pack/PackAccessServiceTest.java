/*
 * Tests PackAccessService on the database. Accesses and their goods are added, read, changed,
 * looked up through goods and by ids, and deleted. User access records are then filtered by user
 * name, car number, phone, access title and create date. Fixtures come from the static access and
 * goods builders, from userAccess, and from PackUserServiceTest.user.
 */
package com.braletor.andian.pack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braletor.andian.ContextTest;
import com.braletor.andian.pack.dao.UserPackAccessDao;
import com.braletor.andian.pack.model.dbto.PackAccessDbto;
import com.braletor.andian.pack.model.dbto.PackAccessGoodsDbto;
import com.braletor.andian.pack.model.dbto.UserPackAccessDbto;
import com.braletor.andian.pack.service.PackAccessService;
import com.braletor.andian.pack.service.UserService;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** job 14 */
class PackAccessServiceTest extends ContextTest {

	@Autowired
	private PackAccessService packAccessService;
	@Autowired
	private UserService userService;
	@Autowired
	private UserPackAccessDao userPackAccessDao;

	private static PackAccessDbto access(String title) {
		PackAccessDbto access = new PackAccessDbto();
		access.setTitle(title);
		access.setSlog("地面车位");
		return access;
	}

	/**
	 * Goods priced 1000 against an origin price of 1200, with stock and origin stock both set to
	 * the given count.
	 */
	private static PackAccessGoodsDbto goods(int stock) {
		PackAccessGoodsDbto goods = new PackAccessGoodsDbto();
		goods.setPrice(1000);
		goods.setOriginPrice(1200);
		goods.setOriginStock(stock);
		goods.setStock(stock);
		return goods;
	}

	/**
	 * Inserts a buy-way link between a user and an access directly through the DAO, not through
	 * the service.
	 */
	private UserPackAccessDbto userAccess(int userId, int accessId) {
		UserPackAccessDbto record = new UserPackAccessDbto();
		record.setUserId(userId);
		record.setPackAccessId(accessId);
		record.setMapperWay("buy");
		return userPackAccessDao.insertSuccessThenResult(record);
	}

	@Test
	void managesAccessesWithTheirGoods() {
		// addPackAccessWithGoods saves both rows; the goods is then found through the access id,
		// which shows the service links them.
		PackAccessDbto access = packAccessService.addPackAccessWithGoods(access("包年甲"), goods(3));
		PackAccessGoodsDbto goods = packAccessService.getPackAccessGoodsByPackAccessId(access.getId());
		assertEquals(3, packAccessService.getPackAccessGoods(goods.getId()).getStock());
		assertTrue(ids(packAccessService.listAllPackAccess()).contains(access.getId()));
		assertTrue(ids(packAccessService.listAllPackAccessGoods()).contains(goods.getId()));

		PackAccessDbto accessChange = new PackAccessDbto();
		accessChange.setSlog("新标语");
		assertEquals("新标语", packAccessService.setPackAccess(access.getId(), accessChange).getSlog());
		PackAccessGoodsDbto goodsChange = new PackAccessGoodsDbto();
		goodsChange.setStock(2);
		// Partial updates: each change sets only the slog or the stock, and the returned row
		// carries the new value.
		assertEquals(2, packAccessService.setPackAccessGoods(goods.getId(), goodsChange).getStock());
		PackAccessDbto other = packAccessService.addPackAccess(access("包年乙"));
		PackAccessGoodsDbto otherGoods = goods(1);
		otherGoods.setPackAccessId(other.getId());
		otherGoods = packAccessService.addPackAccessGoods(otherGoods);
		// Maps each goods to its access id and loads those accesses; the order isn't checked, so
		// sets are compared.
		assertEquals(Set.of(access.getId(), other.getId()),
				Set.copyOf(ids(packAccessService.queryPackAccessesByBeans(List.of(goods, otherGoods), PackAccessGoodsDbto::getPackAccessId))));
		assertEquals(List.of(otherGoods.getId()), ids(packAccessService.queryPackAccessGoodsesByIds(Set.of(otherGoods.getId()))));

		// After deletion the access is still readable with the delete flag set, it and its goods
		// drop out of both list calls, and the other access stays listed.
		packAccessService.delPackAccess(access.getId());
		assertTrue(packAccessService.getPackAccess(access.getId()).ifDelete());
		assertFalse(ids(packAccessService.listAllPackAccess()).contains(access.getId()));
		assertFalse(ids(packAccessService.listAllPackAccessGoods()).contains(goods.getId()));
		assertTrue(ids(packAccessService.listAllPackAccess()).contains(other.getId()));
	}

	@Test
	void queriesUserAccessesByTheUsersAndTheAccessTitle() {
		int alice = userService.addUser(PackUserServiceTest.user("13500000011", "包年用户甲", "粤C20001")).getId();
		int bob = userService.addUser(PackUserServiceTest.user("13500000012", "包年用户乙", "粤C20002")).getId();
		int year = packAccessService.addPackAccess(access("年卡测试")).getId();
		int month = packAccessService.addPackAccess(access("月卡测试")).getId();
		// Four records, indexed 0 to 3 below: alice-year, alice-month, bob-year, bob-month.
		List<Integer> records = List.of(userAccess(alice, year).getId(), userAccess(alice, month).getId(),
				userAccess(bob, year).getId(), userAccess(bob, month).getId());
		assertTrue(ids(packAccessService.queryUserMapperList()).containsAll(records));

		// With all four filters set, only bob's year record matches.
		assertEquals(List.of(records.get(2)), ids(packAccessService.queryUserPackAccessByOptional(Optional.of("包年用户乙"),
				Optional.of("粤C20002"), Optional.of("13500000012"), Optional.of("年卡测试"))));
		// Empty optionals drop their filter, so car number and title alone pick alice's month
		// record.
		assertEquals(List.of(records.get(1)), ids(packAccessService.queryUserPackAccessByOptional(Optional.empty(),
				Optional.of("粤C20001"), Optional.empty(), Optional.of("月卡测试"))));
		// Phone alone matches both of alice's records.
		assertEquals(Set.of(records.get(0), records.get(1)), Set.copyOf(ids(packAccessService.queryUserPackAccessByOptional(
				Optional.empty(), Optional.empty(), Optional.of("13500000011"), Optional.empty()))));

		// selectBuyByOptional adds a create-date window of an hour on each side of now to the name
		// and title filters and yields bob's month record; a start an hour ahead yields nothing.
		assertEquals(List.of(records.get(3)), ids(packAccessService.selectBuyByOptional(Optional.of(hoursFromNow(-1)),
				Optional.of(hoursFromNow(1)), Optional.of("包年用户乙"), Optional.empty(), Optional.empty(), Optional.of("月卡测试"))));
		assertTrue(packAccessService.selectBuyByOptional(Optional.of(hoursFromNow(1)), Optional.empty(), Optional.of("包年用户乙"),
				Optional.empty(), Optional.empty(), Optional.of("月卡测试")).isEmpty());
	}
}

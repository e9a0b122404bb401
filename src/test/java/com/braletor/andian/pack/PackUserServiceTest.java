/*
 * Tests the pack UserService. Users built by the static user builder are added, then read, listed
 * newest first, partly updated, and found by phone, by phone and secret, by ids, by beans and by
 * optional filters. An insert that lacks a required field is refused, and so is a secret that
 * isn't an MD5 hex string.
 */
package com.braletor.andian.pack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braletor.andian.ContextTest;
import com.braletor.andian.pack.model.dbto.UserDbto;
import com.braletor.andian.pack.service.UserService;
import com.braletor.framework.core.exception.BadReqException;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** job 13 */
class PackUserServiceTest extends ContextTest {

	@Autowired
	private UserService userService;

	/**
	 * Builds an unsaved user whose secret is serverMd5Secret applied to the MD5 hex of the phone;
	 * it is package-visible so the access tests can reuse it.
	 */
	static UserDbto user(String phone, String name, String carNumber) {
		UserDbto user = new UserDbto();
		user.setPhone(phone);
		user.setSecret(UserService.serverMd5Secret(DigestUtils.md5Hex(phone)));
		user.setName(name);
		user.setDefaultAddress("深圳");
		user.setCarNumber(carNumber);
		return user;
	}

	@Test
	void addsGetsSetsListsAndQueriesUsers() throws InterruptedException {
		UserDbto first = userService.addUser(user("13500000001", "包年甲", "粤C10001"));
		// Separates the create dates, so listUser gives second before first.
		Thread.sleep(5);
		UserDbto second = userService.addUser(user("13500000002", "包年乙", "粤C10002"));
		List<Integer> ours = List.of(second.getId(), first.getId());
		assertEquals(ours, idsAmong(userService.listUser(), ours));
		assertEquals("包年甲", userService.getUser(first.getId()).getName());
		assertThrows(BadReqException.class, () -> userService.getUser(-1));

		UserDbto change = new UserDbto();
		change.setCarNumber("粤C19999");
		assertEquals("粤C19999", userService.setUser(first.getId(), change).getCarNumber());
		assertEquals(first.getId(), userService.queryUserByPhone("13500000001").get().getId());
		// Only the user's own stored secret matches; the other user's secret yields empty.
		assertTrue(userService.queryUserByPhoneSceret("13500000001", first.getSecret()).isPresent());
		assertFalse(userService.queryUserByPhoneSceret("13500000001", second.getSecret()).isPresent());
		assertEquals(Set.copyOf(ours), Set.copyOf(ids(userService.queryUsersByIds(Set.copyOf(ours)))));
		assertEquals(List.of(first.getId()), ids(userService.queryUsersByBeans(List.of(first), UserDbto::getId)));

		// Empty optionals drop their filter. A one-hour window around now keeps both users, newest
		// first, while name, the car number as changed above, and phone pick the first user.
		assertEquals(ours, idsAmong(userService.queryUserByOptional(Optional.of(hoursFromNow(-1)), Optional.of(hoursFromNow(1)),
				Optional.empty(), Optional.empty(), Optional.empty()), ours));
		assertEquals(List.of(first.getId()), ids(userService.queryUserByOptional(Optional.empty(), Optional.empty(),
				Optional.of("包年甲"), Optional.of("粤C19999"), Optional.of("13500000001"))));
		// With only an end an hour in the past, no row created now qualifies, even with a matching
		// name.
		assertTrue(userService.queryUserByOptional(Optional.empty(), Optional.of(hoursFromNow(-1)), Optional.of("包年甲"),
				Optional.empty(), Optional.empty()).isEmpty());
	}

	@Test
	void anInsertNeedsEveryRequiredFieldAndAnMd5Secret() {
		UserDbto noAddress = user("13500000003", "包年丙", "粤C10003");
		noAddress.setDefaultAddress(null);
		// The refusal message names the missing default address field.
		assertTrue(assertThrows(BadReqException.class, () -> userService.addUser(noAddress)).getMessage().contains("用户的默认地址"));
		assertThrows(BadReqException.class, () -> UserService.serverMd5Secret("not-an-md5"));
	}
}

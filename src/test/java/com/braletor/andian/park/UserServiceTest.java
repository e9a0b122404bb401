/*
 * Tests user creation, lookup and filtering, and the server-side secret hash. Users are added with
 * phone, name and car number. A phone already in use is refused with conflictPhone, and all
 * missing required fields are named in one illParam error with nothing saved. serverMd5Secret
 * takes the lowercase 32-character MD5 hex of a password and hashes it again with secretServerSalt
 * in front.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braletor.andian.ContextTest;
import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.andian.park.service.UserService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.status.Status;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** job 1 */
class UserServiceTest extends ContextTest {

	@Autowired
	private UserService userService;

	static UserDbto user(String phone, String name, String carNumber) {
		UserDbto user = new UserDbto();
		user.setPhone(phone);
		user.setName(name);
		user.setCarNumber(carNumber);
		return user;
	}

	@Test
	void addsGetsSetsAndQueriesUsers() throws InterruptedException {
		UserDbto first = userService.addUser(user("13700000001", "用户甲", "粤B10001"));
		// The pause keeps the two users from sharing a creation time, so the order checked below
		// is fixed with the second user first.
		Thread.sleep(5);
		UserDbto second = userService.addUser(user("13700000002", "用户乙", "粤B10002"));
		assertEquals("用户甲", userService.getUser(first.getId()).getName());

		// The client side sends an MD5 of the password; the stored secret is serverMd5Secret of
		// that, and the phone lookup compares against the secret as given.
		String secret = UserService.serverMd5Secret(DigestUtils.md5Hex("password"));
		UserDbto change = new UserDbto();
		change.setSecret(secret);
		assertEquals(secret, userService.setUser(first.getId(), change).getSecret());
		assertEquals(first.getId(), userService.queryUserByPhone("13700000001").get().getId());
		assertTrue(userService.queryUserByPhoneSceret("13700000001", secret).isPresent());
		assertFalse(userService.queryUserByPhoneSceret("13700000001", "wrong").isPresent());

		// Expected order for the time-filtered query: the later user first.
		List<Integer> ours = List.of(second.getId(), first.getId());
		assertEquals(Set.copyOf(ours), Set.copyOf(ids(userService.queryUsersByIds(Set.copyOf(ours)))));
		assertEquals(List.of(second.getId()), ids(userService.queryUsersByBeans(List.of(second), UserDbto::getId)));

		Optional<java.util.Date> from = Optional.of(hoursFromNow(-1));
		// The time filter alone may also match users from other tests, so only these two ids are
		// compared.
		assertEquals(ours, idsAmong(userService.queryUserByOptional(from, Optional.of(hoursFromNow(1)), Optional.empty(),
				Optional.empty(), Optional.empty()), ours));
		// Name, car number and phone filters together leave only the first user, and a start time
		// an hour ahead leaves none.
		assertEquals(List.of(first.getId()), ids(userService.queryUserByOptional(from, Optional.empty(),
				Optional.of("用户甲"), Optional.of("粤B10001"), Optional.of("13700000001"))));
		assertTrue(userService.queryUserByOptional(Optional.of(hoursFromNow(1)), Optional.empty(), Optional.of("用户甲"),
				Optional.empty(), Optional.empty()).isEmpty());
	}

	@Test
	void refusesARegisteredPhoneAndAnUnknownUser() {
		userService.addUser(user("13700000003", "用户丙", "粤B10003"));
		assertEquals(Status.BadReq.conflictPhone, assertThrows(BadReqException.class,
				() -> userService.addUser(user("13700000003", "用户丁", "粤B10004"))).getStatus());
		assertEquals(Status.BadReq.noData, assertThrows(BadReqException.class, () -> userService.getUser(-1)).getStatus());
	}

	@Test
	void valiInsertNamesEveryMissingRequiredField() {
		BadReqException e = assertThrows(BadReqException.class, () -> userService.addUser(user("13700000005", null, null)));
		assertEquals(Status.BadReq.illParam, e.getStatus());
		assertTrue(e.getMessage().contains("用户的名字") && e.getMessage().contains("车牌号"), e.getMessage());
		// The refused insert leaves no user with that phone.
		assertFalse(userService.queryUserByPhone("13700000005").isPresent());
	}

	@Test
	void serverMd5SecretTakesOnlyA32CharacterLowerCaseMd5() {
		String md5 = DigestUtils.md5Hex("password");
		assertEquals(DigestUtils.md5Hex(UserService.secretServerSalt + md5), UserService.serverMd5Secret(md5));
		// Uppercase hex and a 31-character string are both refused, so the input must be exactly
		// 32 lowercase hex characters.
		assertThrows(BadReqException.class, () -> UserService.serverMd5Secret(md5.toUpperCase()));
		assertThrows(BadReqException.class, () -> UserService.serverMd5Secret(md5.substring(1)));
	}
}

/*
 * Runs one user row through UserDao's generic operations in a fixed order: insert, filtered and
 * ordered selectByMap, a partial update, nulling one field, then delete, after which an update or
 * a delete of that id must fail.
 */
package com.braletor.andian;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braletor.andian.park.dao.UserDao;
import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.exception.standard.UnsupportedException;
import com.braletor.framework.util.params.MapParams;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DaoRoundTripTest extends ContextTest {

	@Autowired
	private UserDao userDao;

	/**
	 * Returns the object given back by insertSuccessThenResult, and the test reads the generated
	 * id and create date from it.
	 */
	private UserDbto insert(String phone) {
		UserDbto user = new UserDbto();
		user.setPhone(phone);
		user.setName("往返");
		user.setCarNumber("京A00001");
		return userDao.insertSuccessThenResult(user);
	}

	@Test
	void roundTripsAnEntityThroughTheMapperStatements() throws InterruptedException {
		UserDbto first = insert("13600000001");
		// Keeps the two create dates apart, so descending f_create_date order gives second, then
		// first.
		Thread.sleep(5);
		UserDbto second = insert("13600000002");
		assertNotNull(first.getId());
		assertNotNull(first.getCreateDate());
		assertNull(first.getUpdateDate());

		MapParams params = MapParams.build().addInField("f_id", Set.of(first.getId(), second.getId()))
				.dateRangeIfPresent("f_create_date", Optional.of(hoursFromNow(-1)), Optional.of(hoursFromNow(1)))
				.descBy("f_create_date");
		assertEquals(List.of(second.getId(), first.getId()), ids(userDao.selectByMap(params)));
		// A range that starts an hour ahead and has no end excludes rows created just now.
		assertTrue(userDao.selectByMap(MapParams.build().addInField("f_id", Set.of(first.getId()))
				.dateRangeIfPresent("f_create_date", Optional.of(hoursFromNow(1)), Optional.empty())).isEmpty());
		// An empty id set matches no rows, not every row.
		assertTrue(userDao.selectByMap(MapParams.build().addInField("f_id", Set.of())).isEmpty());
		// A bare property key filters by equality on phone.
		assertEquals(List.of(first.getId()), ids(userDao.selectByMap(MapParams.build("phone", "13600000001"))));

		UserDbto change = new UserDbto();
		change.setName("改名");
		// The change sets only the name; the asserts show that the stored car number survives and
		// that updateDate gets stamped.
		UserDbto changed = userDao.updateSuccessThenResultById(first.getId(), change, "找不到用户id:[%s]");
		assertEquals("改名", changed.getName());
		assertEquals("京A00001", changed.getCarNumber());
		assertNotNull(changed.getUpdateDate());

		// Takes a property name; an unknown one raises UnsupportedException.
		userDao.updateFieldNullById(first.getId(), "carNumber");
		assertNull(userDao.selectById(first.getId()).get().getCarNumber());
		assertThrows(UnsupportedException.class, () -> userDao.updateFieldNullById(first.getId(), "noSuchField"));

		userDao.deleteHaveDataById(first.getId(), "不存在用户id:[%s]");
		assertFalse(userDao.selectById(first.getId()).isPresent());
		// Both calls fail with BadReqException because the row was just deleted.
		assertThrows(BadReqException.class, () -> userDao.deleteHaveDataById(first.getId(), "不存在用户id:[%s]"));
		assertThrows(BadReqException.class, () -> userDao.updateHaveDataById(first.getId(), change, "不存在用户id:[%s]"));
	}
}

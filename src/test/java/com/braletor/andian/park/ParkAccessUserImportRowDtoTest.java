/*
 * Checks the import row built from a map keyed by column titles, with no Spring context. A full
 * row maps to a user, and a missing or malformed field fails with whichever exception constructor
 * the caller passes. An order's valiUpdate accepts a status change but refuses one that sets
 * payMoney.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessGoodsWxpayDbto;
import com.braletor.andian.park.model.dto.ParkAccessUserImportRowDto;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.exception.ServerException;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** job 11, and valiUpdate's forbidden fields */
class ParkAccessUserImportRowDtoTest {

	private static ParkAccessUserImportRowDto row(String name, String phone, String carNumber) {
		// The keys are the column titles the row reads; the remark column is extra and nothing
		// below asserts on it.
		return ParkAccessUserImportRowDto.fromTitleMap(Map.of("姓名", name, "手机号", phone, "车牌号", carNumber, "备注", "无"));
	}

	@Test
	void aCompleteRowBecomesAUser() {
		ParkAccessUserImportRowDto row = row("王五", "13700000041", "粤B30001");
		row.assertComplete(BadReqException::new);
		UserDbto user = row.mapperUser();
		assertEquals("王五", user.getName());
		assertEquals("13700000041", user.getPhone());
		assertEquals("粤B30001", user.getCarNumber());
		// The row gives no default address, so the user's stays null.
		assertNull(user.getDefaultAddress());
	}

	@Test
	void anIncompleteRowFailsWithTheCallersException() {
		ParkAccessUserImportRowDto noPhone = ParkAccessUserImportRowDto.fromTitleMap(Map.of("姓名", "王五", "车牌号", "粤B30001"));
		// Messages put the column title in brackets; the 10-digit phone is reported with its value
		// because it fails the 11-digit rule.
		assertEquals("(手机号)不能没有", assertThrows(BadReqException.class, () -> noPhone.assertComplete(BadReqException::new)).getMessage());
		assertEquals("(手机号):[1370000004]必须是11位", assertThrows(ServerException.class,
				() -> row("王五", "1370000004", "粤B30001").assertComplete(ServerException::new)).getMessage());
		// A row without the name column is refused too.
		assertThrows(BadReqException.class, () -> ParkAccessUserImportRowDto.fromTitleMap(Map.of("手机号", "13700000041", "车牌号", "粤B30001"))
				.assertComplete(BadReqException::new));
	}

	@Test
	void valiUpdateRefusesAFieldThatMustNotChange() {
		UserParkAccessGoodsWxpayDbto order = new UserParkAccessGoodsWxpayDbto();
		order.setWeixinStatus("SUCCESS");
		// Setting only the status passes; once payMoney is also set, valiUpdate throws.
		order.valiUpdate();
		order.setPayMoney(100);
		assertThrows(BadReqException.class, order::valiUpdate);
	}
}

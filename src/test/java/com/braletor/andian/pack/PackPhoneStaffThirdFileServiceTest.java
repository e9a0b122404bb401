/*
 * Tests four pack services on the database. PhoneService creates, sends and matches four-digit
 * validate codes. SiteStaffService looks staff up by account and secret and by user id, and
 * ThirdService picks the SMS access with the most notice messages left. FileService stores and
 * returns bytes. Before each test the SMS access table is reset to two accesses with 3 and 300
 * notice messages, so the 300 one is picked and used for sending.
 */
package com.braletor.andian.pack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braletor.andian.ContextTest;
import com.braletor.andian.pack.dao.PhoneMessageCl253SendRecordDao;
import com.braletor.andian.pack.dao.PhoneValidateCodeRecordDao;
import com.braletor.andian.pack.dao.ThirdCl253SmsAccessDao;
import com.braletor.andian.pack.model.dbto.FileDbto;
import com.braletor.andian.pack.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.andian.pack.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.andian.pack.model.dbto.SiteStaffDbto;
import com.braletor.andian.pack.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.andian.pack.service.FileService;
import com.braletor.andian.pack.service.PhoneService;
import com.braletor.andian.pack.service.SiteStaffService;
import com.braletor.andian.pack.service.ThirdService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.exception.ServerException;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** jobs 16 to 19 */
class PackPhoneStaffThirdFileServiceTest extends ContextTest {

	@Autowired
	private PhoneService phoneService;
	@Autowired
	private SiteStaffService siteStaffService;
	@Autowired
	private ThirdService thirdService;
	@Autowired
	private FileService fileService;
	@Autowired
	private ThirdCl253SmsAccessDao cl253AccessDao;
	@Autowired
	private PhoneMessageCl253SendRecordDao sendRecordDao;
	@Autowired
	private PhoneValidateCodeRecordDao validateCodeDao;

	/**
	 * Inserts an SMS access with a fixed notice account and the given remaining count and sign;
	 * the count may be null.
	 */
	private ThirdCl253SmsAccessDbto cl253Access(Integer noticeSurplus, String sign) {
		ThirdCl253SmsAccessDbto access = new ThirdCl253SmsAccessDbto();
		access.setNoticeAccount("N000002");
		access.setNoticeSecret("notice-secret");
		access.setNoticeSurplus(noticeSurplus);
		access.setNoticeBaseSign(sign);
		return cl253AccessDao.insertSuccessThenResult(access);
	}

	/**
	 * Each test starts from exactly these two accesses, so it is known which one has the most
	 * messages left.
	 */
	@BeforeEach
	void accesses() {
		clear(cl253AccessDao);
		cl253Access(3, "【少】");
		cl253Access(300, "【包年】");
	}

	@Test
	void createsSendsAndMatchesValidateCodes() throws InterruptedException {
		long before = System.currentTimeMillis();
		PhoneValidateCodeRecordDbto record = phoneService.createValidateCode("13500000031");
		assertTrue(record.getCode().matches("[0-9]{4}"), record.getCode());
		// The code must expire about 300 minutes after creation: at least 300 * 60 000 ms minus 1
		// s after before, and at most that plus 1 s plus the time the call took.
		long expiresIn = record.getExpireDate().getTime() - before;
		assertTrue(expiresIn >= 300 * 60_000 - 1000 && expiresIn <= 300 * 60_000 + 1000 + System.currentTimeMillis() - before, "" + expiresIn);
		// The send record was made with the 300-message access, whose sign becomes the subject
		// title, and its message contains the code.
		PhoneMessageCl253SendRecordDbto sent = sendRecordDao.selectById(record.getCl253RecordId()).get();
		assertEquals("【包年】", sent.getSubjectTitle());
		assertTrue(sent.getMessage().contains(record.getCode()));
		assertEquals(record.getId(), phoneService.queryMatchValidateCode("13500000031", record.getCode()).get().getId());
		assertFalse(phoneService.queryMatchValidateCode("13500000032", record.getCode()).isPresent());

		// An expired record with the same phone and code is added; the match must still return the
		// fresh record.
		PhoneValidateCodeRecordDbto older = new PhoneValidateCodeRecordDbto();
		older.setPhone("13500000031");
		older.setCode(record.getCode());
		older.setCl253RecordId(sent.getId());
		older.setExpireDate(new Date(before - 60_000));
		validateCodeDao.insertSuccessThenResult(older);
		assertEquals(record.getId(), phoneService.queryMatchValidateCode("13500000031", record.getCode()).get().getId());

		// Sends a caller-chosen code, which is stored as mainCode; a partial update then sets the
		// server message id.
		PhoneMessageCl253SendRecordDbto code = phoneService.sendValidateCodeByCl253("13500000033", "4321");
		assertEquals("4321", code.getMainCode());
		PhoneMessageCl253SendRecordDbto change = new PhoneMessageCl253SendRecordDbto();
		change.setServerMessageId("delivered");
		assertEquals("delivered", phoneService.setMessageCl253SendRecord(code.getId(), change).getServerMessageId());
	}

	@Test
	void addsAndFindsStaff() {
		SiteStaffDbto staff = new SiteStaffDbto();
		staff.setUserId(900071);
		staff.setAccount("pack-admin-71");
		staff.setSecret("staff-secret");
		staff.setName("包年管理员");
		int id = siteStaffService.addSiteStaff(staff).getId();
		// Account and secret must both match, and a wrong secret yields empty.
		assertEquals(id, siteStaffService.queryUserByAccountSecret("pack-admin-71", "staff-secret").get().getId());
		assertFalse(siteStaffService.queryUserByAccountSecret("pack-admin-71", "wrong").isPresent());
		assertEquals(id, siteStaffService.queryByUserId(900071).get().getId());
	}

	@Test
	void theUsefulCl253AccessHasMostNoticeSmsLeft() {
		// A third access with no count set doesn't win over the one with 300; with no accesses at
		// all the lookup throws ServerException.
		cl253Access(null, "【未设】");
		assertEquals(3, thirdService.listAllCl253SmsAccess().size());
		assertEquals("【包年】", thirdService.getUsefulCl253SmsAccess().getNoticeBaseSign());
		clear(cl253AccessDao);
		assertThrows(ServerException.class, () -> thirdService.getUsefulCl253SmsAccess());
	}

	@Test
	void storesFileBytes() {
		byte[] bytes = "包年".getBytes(StandardCharsets.UTF_8);
		// setFileFrom returns the dto, which allows the chained construction; showAsBytes must
		// give back the same UTF-8 bytes.
		FileDbto file = new FileDbto().setFileFrom(bytes);
		file.setName("pack.txt");
		file.setSize((long) bytes.length);
		int id = fileService.addRecord(file).getId();
		assertArrayEquals(bytes, fileService.getRecord(id).showAsBytes());
		// An id that doesn't exist raises BadReqException.
		assertThrows(BadReqException.class, () -> fileService.getRecord(-1));
	}
}

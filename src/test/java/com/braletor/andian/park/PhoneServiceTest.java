/*
 * Tests phone validate codes and CL253 message sending through the Spring context. Before each
 * test the CL253 access table holds two rows, with 10 and 500 notice SMS left, and sends are
 * expected to use the sign of the row with 500. A code record links to its send record by id, and
 * the test follows that link to check phone, code and sign. The static helpers are shared with
 * TradeServiceTest, which needs the same accesses and an admin phone in the simple setting.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braletor.andian.ContextTest;
import com.braletor.andian.park.dao.PhoneMessageCl253SendRecordDao;
import com.braletor.andian.park.dao.PhoneValidateCodeRecordDao;
import com.braletor.andian.park.dao.SiteSimpleSettingDao;
import com.braletor.andian.park.dao.ThirdCl253SmsAccessDao;
import com.braletor.andian.park.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.andian.park.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.andian.park.model.dbto.SiteSimpleSettingDbto;
import com.braletor.andian.park.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.andian.park.service.PhoneService;

import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** job 5 */
class PhoneServiceTest extends ContextTest {

	@Autowired
	private PhoneService phoneService;
	@Autowired
	private ThirdCl253SmsAccessDao cl253AccessDao;
	@Autowired
	private PhoneMessageCl253SendRecordDao sendRecordDao;
	@Autowired
	private PhoneValidateCodeRecordDao validateCodeDao;
	@Autowired
	private SiteSimpleSettingDao settingDao;

	/** two CL253 accesses; the one with more notice SMS left signs as 【停车】 */
	static void cl253Accesses(ThirdCl253SmsAccessDao dao) {
		// Clearing first keeps rows left by other tests from changing which access the service
		// picks.
		clear(dao);
		dao.insertSuccessThenResult(cl253Access(10, "【少】"));
		dao.insertSuccessThenResult(cl253Access(500, "【停车】"));
	}

	/**
	 * noticeSurplus may be null; StaffThirdFileServiceTest inserts such a row to show that it
	 * loses to one with 500 left.
	 */
	static ThirdCl253SmsAccessDbto cl253Access(Integer noticeSurplus, String sign) {
		ThirdCl253SmsAccessDbto access = new ThirdCl253SmsAccessDbto();
		access.setNoticeAccount("N000001");
		access.setNoticeSecret("notice-secret");
		access.setNoticeSurplus(noticeSurplus);
		access.setNoticeBaseSign(sign);
		return access;
	}

	/**
	 * The settings are cleared first, because SiteSettingServiceTest shows that a second row makes
	 * querySimpleSetting fail.
	 */
	static void adminPhone(SiteSimpleSettingDao dao, String phone) {
		clear(dao);
		SiteSimpleSettingDbto setting = SiteSimpleSettingDbto.defaultSetting();
		setting.setEtcpQrcodeTicketLackAdminPhone(phone);
		dao.insertSuccessThenResult(setting);
	}

	@BeforeEach
	void accesses() {
		cl253Accesses(cl253AccessDao);
	}

	@Test
	void createsAndMatchesAValidateCode() {
		long before = System.currentTimeMillis();
		PhoneValidateCodeRecordDbto record = phoneService.createValidateCode("13700000021");
		// The code must be four digits; the code itself is the failure message.
		assertTrue(record.getCode().matches("[0-9]{4}"), record.getCode());
		long expiresIn = record.getExpireDate().getTime() - before;
		// The expiry must be about 300 seconds after creation: at least 299000 ms after the time
		// taken before the call, and at most 301000 ms plus however long the call took.
		assertTrue(expiresIn >= 299_000 && expiresIn <= 301_000 + System.currentTimeMillis() - before, "" + expiresIn);

		// The send record is found through cl253RecordId and must hold the phone, the code as
		// mainCode, the code inside the message, the sign of the 500-notice access as subject
		// title and a non-empty server message id.
		PhoneMessageCl253SendRecordDbto sent = sendRecordDao.selectById(record.getCl253RecordId()).get();
		assertEquals("13700000021", sent.getPhone());
		assertEquals(record.getCode(), sent.getMainCode());
		assertTrue(sent.getMessage().contains(record.getCode()));
		assertEquals("【停车】", sent.getSubjectTitle());
		assertFalse(sent.getServerMessageId().isEmpty());

		assertEquals(record.getId(), phoneService.queryMatchValidateCode("13700000021", record.getCode()).get().getId());
		// The same code sent with another phone does not match.
		assertFalse(phoneService.queryMatchValidateCode("13700000022", record.getCode()).isPresent());
	}

	@Test
	void anExpiredCodeDoesNotMatch() {
		// Inserted straight through the DAO rather than createValidateCode, so the expiry can be
		// set one second in the past.
		PhoneValidateCodeRecordDbto expired = new PhoneValidateCodeRecordDbto();
		expired.setPhone("13700000023");
		expired.setCode("1234");
		expired.setCl253RecordId(1);
		expired.setExpireDate(new Date(System.currentTimeMillis() - 1000));
		validateCodeDao.insertSuccessThenResult(expired);
		assertFalse(phoneService.queryMatchValidateCode("13700000023", "1234").isPresent());

		// Inserting again with an expiry a minute ahead gives a record that matches, even though
		// the expired one has the same phone and code.
		expired.setExpireDate(new Date(System.currentTimeMillis() + 60_000));
		PhoneValidateCodeRecordDbto valid = validateCodeDao.insertSuccessThenResult(expired);
		assertEquals(valid.getId(), phoneService.queryMatchValidateCode("13700000023", "1234").get().getId());
	}

	@Test
	void sendsMessagesAndNotices() {
		PhoneMessageCl253SendRecordDbto sent = phoneService.sendMessageByCl253("13700000024", "您好", "问候");
		assertEquals("您好", sendRecordDao.selectById(sent.getId()).get().getMessage());
		PhoneMessageCl253SendRecordDbto change = new PhoneMessageCl253SendRecordDbto();
		change.setMainCode("已读");
		assertEquals("已读", phoneService.setMessageCl253SendRecord(sent.getId(), change).getMainCode());

		adminPhone(settingDao, "13700000025");
		// The notice goes to the admin phone from the simple setting; when no CL253 access exists,
		// sendNoticeMessageByCl253 returns empty instead of throwing.
		PhoneMessageCl253SendRecordDbto notice = phoneService.sendNoticeMessageByCl253("券不够了", "缺券").get();
		assertEquals("13700000025", sendRecordDao.selectById(notice.getId()).get().getPhone());

		clear(cl253AccessDao);
		assertFalse(phoneService.sendNoticeMessageByCl253("券不够了", "缺券").isPresent());
	}
}

/*
 * Covers staff login lookup, the choice of CL253 SMS access and file storage. Staff are found by
 * account with secret, or by user id. Among CL253 accesses the one with the most notice SMS left
 * is returned, and having none is a server error. Stored files give back their bytes, and a file
 * without name and size is refused.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.braletor.andian.ContextTest;
import com.braletor.andian.park.dao.ThirdCl253SmsAccessDao;
import com.braletor.andian.park.model.dbto.FileDbto;
import com.braletor.andian.park.model.dbto.SiteStaffDbto;
import com.braletor.andian.park.service.FileService;
import com.braletor.andian.park.service.SiteStaffService;
import com.braletor.andian.park.service.ThirdService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.exception.ServerException;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** jobs 7, 8 and 10 */
class StaffThirdFileServiceTest extends ContextTest {

	@Autowired
	private SiteStaffService siteStaffService;
	@Autowired
	private ThirdService thirdService;
	@Autowired
	private ThirdCl253SmsAccessDao cl253AccessDao;
	@Autowired
	private FileService fileService;

	@Test
	void addsAndFindsStaff() {
		SiteStaffDbto staff = new SiteStaffDbto();
		staff.setUserId(900031);
		staff.setAccount("park-admin-31");
		staff.setSecret("staff-secret");
		staff.setName("管理员");
		int id = siteStaffService.addSiteStaff(staff).getId();
		// A wrong secret for the same account gives empty rather than an error.
		assertEquals(id, siteStaffService.queryUserByAccountSecret("park-admin-31", "staff-secret").get().getId());
		assertFalse(siteStaffService.queryUserByAccountSecret("park-admin-31", "wrong").isPresent());
		assertEquals(id, siteStaffService.queryByUserId(900031).get().getId());
	}

	@Test
	void theUsefulCl253AccessHasMostNoticeSmsLeft() {
		clear(cl253AccessDao);
		assertThrows(ServerException.class, () -> thirdService.getUsefulCl253SmsAccess());
		// Three accesses with null, 500 and 10 notice SMS left; the one with 500 wins, so a null
		// count is not treated as larger.
		cl253AccessDao.insertSuccessThenResult(PhoneServiceTest.cl253Access(null, "【未设】"));
		cl253AccessDao.insertSuccessThenResult(PhoneServiceTest.cl253Access(500, "【多】"));
		cl253AccessDao.insertSuccessThenResult(PhoneServiceTest.cl253Access(10, "【少】"));
		assertEquals(3, thirdService.listAllCl253SmsAccess().size());
		assertEquals("【多】", thirdService.getUsefulCl253SmsAccess().getNoticeBaseSign());
	}

	@Test
	void storesFileBytes() {
		byte[] bytes = "停车券".getBytes(StandardCharsets.UTF_8);
		// setFileFrom returns the file, so the call chains; showAsBytes must give back the same
		// UTF-8 bytes.
		FileDbto file = new FileDbto().setFileFrom(bytes);
		file.setName("ticket.txt");
		file.setSize((long) bytes.length);
		int id = fileService.addRecord(file).getId();
		assertArrayEquals(bytes, fileService.getRecord(id).showAsBytes());
		// An unknown id is a bad request, and a file with bytes but no name or size is refused
		// too.
		assertThrows(BadReqException.class, () -> fileService.getRecord(-1));
		assertThrows(BadReqException.class, () -> fileService.addRecord(new FileDbto().setFileFrom(bytes)));
	}
}

/*
 * Tests the park EtcpTicketService. It covers ticket management and scans that use stock, record
 * the scan and grant the park access named in the site's simple setting. It also covers refusal of
 * a ticket with no stock, ranking by remaining stock, and two scans competing for the last unit.
 * triggerAccess rewrites the setting before scans, because a scan takes its trigger access id from
 * there. The race test inserts its own setting instead and, running outside a test transaction,
 * removes every row it made in a finally block.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braletor.andian.ContextTest;
import com.braletor.andian.park.dao.ParkEtcpQrcodeTicketDao;
import com.braletor.andian.park.dao.SiteSimpleSettingDao;
import com.braletor.andian.park.dao.UserParkAccessDao;
import com.braletor.andian.park.dao.UserScanTicketUseRecordDao;
import com.braletor.andian.park.model.dbto.ParkEtcpQrcodeTicketDbto;
import com.braletor.andian.park.model.dbto.SiteSimpleSettingDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.andian.park.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.andian.park.model.type.ParkAccessReferWayType;
import com.braletor.andian.park.service.EtcpTicketService;
import com.braletor.andian.park.service.ParkAccessService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.exception.BadReqGetNoDataException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.util.params.MapParams;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/** job 4 */
class EtcpTicketServiceTest extends ContextTest {

	@Autowired
	private EtcpTicketService etcpTicketService;
	@Autowired
	private ParkAccessService parkAccessService;
	@Autowired
	private ParkEtcpQrcodeTicketDao ticketDao;
	@Autowired
	private SiteSimpleSettingDao settingDao;
	@Autowired
	private UserScanTicketUseRecordDao scanRecordDao;
	@Autowired
	private UserParkAccessDao userParkAccessDao;

	private ParkEtcpQrcodeTicketDbto ticket(String title, int stock) {
		ParkEtcpQrcodeTicketDbto ticket = new ParkEtcpQrcodeTicketDbto();
		ticket.setTitle(title);
		ticket.setPhotoUrl("https://localhost/" + title + ".png");
		ticket.setScanTotal(stock);
		ticket.setScanStock(stock);
		return etcpTicketService.addQrcodeRecord(ticket);
	}

	/** the site's simple setting, with the access that a scan grants */
	private void triggerAccess(Integer accessId) {
		// Clears existing settings, so the inserted default setting with the given trigger access
		// id is the only one.
		clear(settingDao);
		SiteSimpleSettingDbto setting = SiteSimpleSettingDbto.defaultSetting();
		setting.setEtcpQrcodeTicketTriggerAccessId(accessId);
		settingDao.insertSuccessThenResult(setting);
	}

	@Test
	void managesTickets() throws InterruptedException {
		ParkEtcpQrcodeTicketDbto older = ticket("older", 3);
		Thread.sleep(5);
		ParkEtcpQrcodeTicketDbto newer = ticket("newer", 3);
		ParkEtcpQrcodeTicketDbto change = new ParkEtcpQrcodeTicketDbto();
		change.setTitle("renamed");
		// The change sets only the title, and getQrcodeRecord reads the new title back.
		assertEquals("renamed", etcpTicketService.setQrcodeRecord(older.getId(), change).getTitle());
		assertEquals("renamed", etcpTicketService.getQrcodeRecord(older.getId()).getTitle());
		assertEquals(List.of(newer.getId(), older.getId()),
				idsAmong(etcpTicketService.listAllQrcode(), List.of(older.getId(), newer.getId())));

		etcpTicketService.delQrcodeRecord(older.getId());
		assertFalse(etcpTicketService.queryQrcodeRecord(older.getId()).isPresent());
		assertThrows(BadReqGetNoDataException.class, () -> etcpTicketService.getQrcodeRecord(older.getId()));
	}

	@Test
	void aScanUsesTheTicketAndGrantsTheTriggerAccess() {
		// ParkAccessServiceTest.access builds the access that the scan should grant.
		int accessId = parkAccessService.addParkAccess(ParkAccessServiceTest.access("临停")).getId();
		triggerAccess(accessId);
		ParkEtcpQrcodeTicketDbto ticket = ticket("scan", 2);
		// Stock 2 drops to 1, the scan is among today's records for the user, and the user now
		// holds the access with the takeTicket way.
		UserScanTicketUseRecordDbto record = etcpTicketService.markUserScanEvent(900011, ticket.getId(), new Date());
		assertEquals(1, etcpTicketService.getQrcodeRecord(ticket.getId()).getScanStock());
		assertEquals(List.of(record.getId()), ids(etcpTicketService.queryUserScanRecordsToday(900011)));
		assertTrue(parkAccessService.queryOneUserRecord(new UserParkAccessDbto(900011, accessId,
				ParkAccessReferWayType.takeTicket)).isPresent());

		// A scan dated 48 hours back still uses a unit (stock 1 to 0) but isn't counted among
		// today's records, which keep only the first scan.
		etcpTicketService.markUserScanEvent(900011, ticket.getId(), new Date(System.currentTimeMillis() - 48 * HOUR));
		assertEquals(0, etcpTicketService.getQrcodeRecord(ticket.getId()).getScanStock());
		assertEquals(List.of(record.getId()), ids(etcpTicketService.queryUserScanRecordsToday(900011)));
	}

	@Test
	void aTicketWithoutStockIsRefused() {
		// The scan of a zero-stock ticket fails with hitLimit and leaves no scan record for the
		// user today.
		triggerAccess(800011);
		ParkEtcpQrcodeTicketDbto ticket = ticket("empty", 0);
		assertEquals(Status.BadReq.hitLimit, assertThrows(BadReqException.class,
				() -> etcpTicketService.markUserScanEvent(900012, ticket.getId(), new Date())).getStatus());
		assertTrue(etcpTicketService.queryUserScanRecordsToday(900012).isEmpty());
	}

	@Test
	void queriesTheTicketsWithMostStockFirst() {
		// With the table cleared, stocks 1, 9 and 5 rank high, middle, low; a limit of 2 stops
		// after middle, and a limit of 5, above the row count, returns all three.
		clear(ticketDao);
		ParkEtcpQrcodeTicketDbto low = ticket("low", 1);
		ParkEtcpQrcodeTicketDbto high = ticket("high", 9);
		ParkEtcpQrcodeTicketDbto middle = ticket("middle", 5);
		assertEquals(List.of(high.getId(), middle.getId()), ids(etcpTicketService.queryMoreSurplusStock(2)));
		assertEquals(List.of(high.getId(), middle.getId(), low.getId()), ids(etcpTicketService.queryMoreSurplusStock(5)));
	}

	/**
	 * Outside any test transaction, so the setting, the ticket, the scan records and the granted
	 * access rows are deleted by hand in the finally block.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void twoScansAtOnceUseTheLastUnitOnce() throws Exception {
		// The setting is inserted without clearing the others, and its saved id is kept so that it
		// can be deleted.
		SiteSimpleSettingDbto setting = SiteSimpleSettingDbto.defaultSetting();
		setting.setEtcpQrcodeTicketTriggerAccessId(800013);
		setting = settingDao.insertSuccessThenResult(setting);
		ParkEtcpQrcodeTicketDbto ticket = ticket("last" + System.nanoTime(), 1);
		try {
			// Only one of the two scans gets the single unit: the other fails with hitLimit, the
			// stock ends at 0, and one scan record exists.
			assertEquals(Status.BadReq.hitLimit, assertThrows(BadReqException.class, () -> whileAnotherTransactionHolds(
					() -> etcpTicketService.markUserScanEvent(900013, ticket.getId(), new Date()),
					() -> etcpTicketService.markUserScanEvent(900014, ticket.getId(), new Date()))).getStatus());
			assertEquals(0, etcpTicketService.getQrcodeRecord(ticket.getId()).getScanStock());
			assertEquals(1, scanRecordDao.selectByMap(MapParams.build("ticketId", ticket.getId())).size());
		} finally {
			clear(scanRecordDao, MapParams.build("ticketId", ticket.getId()));
			// Removes the access rows granted by the successful scan, found by the trigger access
			// id.
			clear(userParkAccessDao, MapParams.build("parkAccessId", 800013));
			ticketDao.deleteById(ticket.getId());
			settingDao.deleteById(setting.getId());
		}
	}
}

/*
 * Tests the pack EtcpTicketService. Tickets are added, listed newest first, changed and deleted. A
 * scan uses one unit of stock and is recorded, and a repeat scan is refused with hitLimit. The
 * stock ranking returns the fullest tickets first. The last test sends two scans of a one-unit
 * ticket through whileAnotherTransactionHolds and expects only one to succeed.
 */
package com.braletor.andian.pack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.braletor.andian.ContextTest;
import com.braletor.andian.pack.dao.PackEtcpQrcodeTicketDao;
import com.braletor.andian.pack.dao.UserScanTicketUseRecordDao;
import com.braletor.andian.pack.model.dbto.PackEtcpQrcodeTicketDbto;
import com.braletor.andian.pack.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.andian.pack.service.EtcpTicketService;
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

/** job 15 */
class PackEtcpTicketServiceTest extends ContextTest {

	@Autowired
	private EtcpTicketService etcpTicketService;
	@Autowired
	private PackEtcpQrcodeTicketDao ticketDao;
	@Autowired
	private UserScanTicketUseRecordDao scanRecordDao;

	/**
	 * Adds a ticket with total and remaining scans both equal to stock.
	 */
	private PackEtcpQrcodeTicketDbto ticket(String title, int stock) {
		PackEtcpQrcodeTicketDbto ticket = new PackEtcpQrcodeTicketDbto();
		ticket.setTitle(title);
		ticket.setPhotoUrl("https://localhost/" + title + ".png");
		ticket.setScanTotal(stock);
		ticket.setScanStock(stock);
		return etcpTicketService.addQrcodeRecord(ticket);
	}

	@Test
	void managesTicketsAndTheirScans() throws InterruptedException {
		PackEtcpQrcodeTicketDbto older = ticket("older", 1);
		// Separates the create dates, so listAllQrcode gives newer before older.
		Thread.sleep(5);
		PackEtcpQrcodeTicketDbto newer = ticket("newer", 1);
		assertEquals(List.of(newer.getId(), older.getId()),
				idsAmong(etcpTicketService.listAllQrcode(), List.of(older.getId(), newer.getId())));
		PackEtcpQrcodeTicketDbto change = new PackEtcpQrcodeTicketDbto();
		change.setScanTotal(9);
		assertEquals(9, etcpTicketService.setQrcodeRecord(older.getId(), change).getScanTotal());

		// This scan takes the only unit (stock 1 to 0) and appears in today's scans for that user;
		// the repeat below is refused with status hitLimit.
		UserScanTicketUseRecordDbto record = etcpTicketService.markUserScanEvent(900061, older.getId(), new Date());
		assertEquals(0, etcpTicketService.getQrcodeRecord(older.getId()).getScanStock());
		assertEquals(List.of(record.getId()), ids(etcpTicketService.queryUserScanRecordsToday(900061)));
		assertEquals(Status.BadReq.hitLimit, assertThrows(BadReqException.class,
				() -> etcpTicketService.markUserScanEvent(900061, older.getId(), new Date())).getStatus());

		// After deletion, queryQrcodeRecord returns empty while getQrcodeRecord throws
		// BadReqGetNoDataException.
		etcpTicketService.delQrcodeRecord(newer.getId());
		assertFalse(etcpTicketService.queryQrcodeRecord(newer.getId()).isPresent());
		assertThrows(BadReqGetNoDataException.class, () -> etcpTicketService.getQrcodeRecord(newer.getId()));
	}

	@Test
	void queriesTheTicketsWithMostStockFirst() {
		// With the table cleared, stocks 1, 9 and 5 rank high, middle, low, and a limit of 2
		// returns the first two.
		clear(ticketDao);
		ticket("low", 1);
		PackEtcpQrcodeTicketDbto high = ticket("high", 9);
		PackEtcpQrcodeTicketDbto middle = ticket("middle", 5);
		assertEquals(List.of(high.getId(), middle.getId()), ids(etcpTicketService.queryMoreSurplusStock(2)));
	}

	/**
	 * Not run in a test transaction, so nothing written here is rolled back for it; the finally
	 * block deletes the scan records and the ticket.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void twoScansAtOnceUseTheLastUnitOnce() throws Exception {
		PackEtcpQrcodeTicketDbto ticket = ticket("last" + System.nanoTime(), 1);
		try {
			// Only one of the two scans gets the single unit: the other fails with hitLimit, the
			// stock ends at 0, and a single scan record exists for the ticket.
			assertEquals(Status.BadReq.hitLimit, assertThrows(BadReqException.class, () -> whileAnotherTransactionHolds(
					() -> etcpTicketService.markUserScanEvent(900062, ticket.getId(), new Date()),
					() -> etcpTicketService.markUserScanEvent(900063, ticket.getId(), new Date()))).getStatus());
			assertEquals(0, etcpTicketService.getQrcodeRecord(ticket.getId()).getScanStock());
			assertEquals(1, scanRecordDao.selectByMap(MapParams.build("ticketId", ticket.getId())).size());
		} finally {
			clear(scanRecordDao, MapParams.build("ticketId", ticket.getId()));
			ticketDao.deleteById(ticket.getId());
		}
	}
}

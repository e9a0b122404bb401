/*
 * Manages QR-code parking tickets that each carry a scan stock, and records which user scanned
 * which ticket. A scan flows through markUserScanEvent: it loads the ticket, spends one unit of
 * stock, saves a usage record, and may then grant the user a park access record. Because an
 * interface has no fields, implementations supply the collaborating services through the show
 * accessors. The default methods call these accessors on every use.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.ParkEtcpQrcodeTicketDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.andian.park.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.andian.park.model.type.ParkAccessReferWayType;
import com.braletor.framework.core.exception.BadReqGetNoDataException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.util.asserts.AssertUtil;
import com.braletor.framework.util.log.Event5WBuilder;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.transaction.annotation.Transactional;

public interface EtcpTicketService {
    /**
     * Shared logger for the default methods; markUserScanEvent uses it to log each access record
     * it obtains.
     */
    Logger logger = LogManager.getLogger(EtcpTicketService.class);

    ParkAccessService showParkAccessService();
    SiteSettingService showSiteSettingService();

    List<ParkEtcpQrcodeTicketDbto> listAllQrcode();
    void delQrcodeRecord(int recordId);

    ParkEtcpQrcodeTicketDbto addQrcodeRecord(ParkEtcpQrcodeTicketDbto record);
    ParkEtcpQrcodeTicketDbto setQrcodeRecord(int recordId, ParkEtcpQrcodeTicketDbto record);
    Optional<ParkEtcpQrcodeTicketDbto> queryQrcodeRecord(int recordId);
    /**
     * Turns an empty lookup into a BadReqGetNoDataException that carries the requested id, so
     * callers get either a record or an exception, never null.
     */
    default ParkEtcpQrcodeTicketDbto getQrcodeRecord(int recordId) {
        return queryQrcodeRecord(recordId).orElseThrow(() -> new BadReqGetNoDataException("不存在etcp券码，id:[%s]", recordId));
    }

    List<UserScanTicketUseRecordDbto> queryUserScanRecordsToday(int userId);
    @Transactional
    default UserScanTicketUseRecordDbto markUserScanEvent(int userId, int ticketId, Date actionDate) {
        AssertUtil.assertMethodRequire(actionDate, "actionDate");

        ParkEtcpQrcodeTicketDbto record = getQrcodeRecord(ticketId);
        AssertUtil.assertNoBadReq(record.getScanStock() > 0, Status.BadReq.hitLimit, "当前券码id:[%s]可以用数没有了", ticketId);

        // Writes a new value with the stock lowered by one rather than editing the loaded record;
        // with scanStock 1 the saved value is 0, so the next scan fails the check above.
        ParkEtcpQrcodeTicketDbto newRecord = record.createScanStockIncrementNewValue(-1);
        setQrcodeRecord(ticketId, newRecord);

        UserScanTicketUseRecordDbto resultRecord = addUserScanRecord(new UserScanTicketUseRecordDbto(userId, ticketId, actionDate));

        // currSimpleSetting falls back to the default setting when none is stored, and asserts
        // that this trigger id is set.
        Integer triggerAccessId = showSiteSettingService().currSimpleSetting().getEtcpQrcodeTicketTriggerAccessId();
        if (triggerAccessId != null) {
            UserParkAccessDbto access = new UserParkAccessDbto(userId, triggerAccessId, ParkAccessReferWayType.takeTicket);
            // Either returns the user's existing record for this access or adds one; only a
            // returned record is logged.
            Optional<UserParkAccessDbto> savedAccessOptional = showParkAccessService().queryOrAddUserRecord(access);
            savedAccessOptional.ifPresent(savedAccess -> logger.info(Event5WBuilder.event(2,
                    "markUserScanEventAddAccess")
                    .who("用户:[%s]添加access记录:[%s]", userId, savedAccess.getId())
                    .how("确保至少有一条权限记录")));
        }

        return resultRecord;
    }
    UserScanTicketUseRecordDbto addUserScanRecord(UserScanTicketUseRecordDbto record);

    List<ParkEtcpQrcodeTicketDbto> queryMoreSurplusStock(int limit);
}

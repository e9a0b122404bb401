/*
 * Manages QR-code parking tickets and the records of users scanning them: plain lookups and writes
 * sit beside default methods that combine them. getQrcodeRecord turns an empty query into an
 * error. markUserScanEvent chains that lookup, a stock check, an update and a new scan record, so
 * each scan uses up one unit of a ticket's stock.
 */
package com.braletor.andian.pack.service;

import com.braletor.andian.pack.model.dbto.PackEtcpQrcodeTicketDbto;
import com.braletor.andian.pack.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.framework.core.exception.BadReqGetNoDataException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.util.asserts.AssertUtil;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.transaction.annotation.Transactional;

public interface EtcpTicketService {


    List<PackEtcpQrcodeTicketDbto> listAllQrcode();

    void delQrcodeRecord(int recordId);

    PackEtcpQrcodeTicketDbto addQrcodeRecord(PackEtcpQrcodeTicketDbto record);

    PackEtcpQrcodeTicketDbto setQrcodeRecord(int recordId, PackEtcpQrcodeTicketDbto record);

    Optional<PackEtcpQrcodeTicketDbto> queryQrcodeRecord(int recordId);

    /**
     * Throws BadReqGetNoDataException with the id in its message when queryQrcodeRecord returns
     * empty, so callers never receive null.
     */
    default PackEtcpQrcodeTicketDbto getQrcodeRecord(int recordId) {
        return queryQrcodeRecord(recordId)
                .orElseThrow(() -> new BadReqGetNoDataException("不存在etcp券码，id:[%s]", recordId));
    }

    List<UserScanTicketUseRecordDbto> queryUserScanRecordsToday(int userId);


    /**
     * 标记用户扫描二维码（消耗ticket）
     *
     * @param userId     标记扫描属于的用户
     * @param ticketId   标记扫描ticket的id
     * @param actionDate 扫描操作发生的时间
     * @return 新增的扫描使用记录
     */
    @Transactional
    default UserScanTicketUseRecordDbto markUserScanEvent(int userId, int ticketId, Date actionDate) {
        AssertUtil.assertMethodRequire(actionDate, "actionDate");
        PackEtcpQrcodeTicketDbto record = getQrcodeRecord(ticketId);
        // Stock must be at least 1; with stock 0 the call fails here before anything is written.
        AssertUtil.assertNoBadReq(record.getScanStock() > 0, Status.BadReq.hitLimit, "当前券码id:[%s]可以用数没有了", ticketId);
        // Builds the replacement value with stock moved by -1, so stock 3 becomes 2; this write
        // comes before the scan record is added.
        PackEtcpQrcodeTicketDbto newRecord = record.createScanStockIncrementNewValue(-1);
        setQrcodeRecord(ticketId, newRecord);
        return addUserScanRecord(new UserScanTicketUseRecordDbto(userId, ticketId, actionDate));
    }


    UserScanTicketUseRecordDbto addUserScanRecord(UserScanTicketUseRecordDbto record);

    List<PackEtcpQrcodeTicketDbto> queryMoreSurplusStock(int limit);
}

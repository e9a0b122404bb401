/*
 * Manages ETCP QR-code parking tickets and the records of users scanning them, with storage
 * handled by two DAOs. Ticket rows can be listed, inserted, updated, deleted, or read one at a
 * time with a lock. Scan records can be inserted, or queried per user and narrowed to the current
 * day in memory. Each insert or update first runs the record's own valiInsert or valiUpdate check,
 * so the DAO is reached only after that check returns. The injected access and site-setting
 * services are handed to callers through the show methods.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.ParkEtcpQrcodeTicketDao;
import com.braletor.andian.park.dao.UserScanTicketUseRecordDao;
import com.braletor.andian.park.model.dbto.ParkEtcpQrcodeTicketDbto;
import com.braletor.andian.park.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.andian.park.service.EtcpTicketService;
import com.braletor.andian.park.service.ParkAccessService;
import com.braletor.andian.park.service.SiteSettingService;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.util.date.DateUtil;
import com.braletor.framework.util.date.TimeSectionType;
import com.braletor.framework.util.page.SectionUtil;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EtcpTicketServiceImpl implements EtcpTicketService {

    @Autowired
    private ParkEtcpQrcodeTicketDao parkEtcpQrcodeTicketDao;
    @Autowired
    private UserScanTicketUseRecordDao userScanTicketUseRecordDao;
    @Autowired
    private ParkAccessService parkAccessService;
    @Autowired
    private SiteSettingService siteSettingService;

    @Override
    public ParkAccessService showParkAccessService() {
        return parkAccessService;
    }

    @Override
    public SiteSettingService showSiteSettingService() {
        return siteSettingService;
    }

    @Override
    public List<ParkEtcpQrcodeTicketDbto> listAllQrcode() {
        List<ParkEtcpQrcodeTicketDbto> list = parkEtcpQrcodeTicketDao.selectAll();
        // Sorted newest first by create date, with null create dates placed at the end. For
        // example, dates D1 earlier than D2 plus one null sort as D2, D1, null.
        return list.stream()
                .sorted(Comparator.comparing(AbstractDbtoEntity::getCreateDate, Comparator.nullsLast(Comparator.reverseOrder())))
                .collect(Collectors.toList());
    }

    @Override
    public void delQrcodeRecord(int recordId) {
        // Deletes by id only when the row exists; otherwise the format string puts the id into the
        // not-found error.
        parkEtcpQrcodeTicketDao.deleteHaveDataById(recordId, "etcp停车券不存在，id:[%s]");
    }

    @Override
    public ParkEtcpQrcodeTicketDbto addQrcodeRecord(ParkEtcpQrcodeTicketDbto record) {
        record.valiInsert();
        // The DAO returns the stored row after the insert succeeds.
        return parkEtcpQrcodeTicketDao.insertSuccessThenResult(record);
    }

    @Override
    public ParkEtcpQrcodeTicketDbto setQrcodeRecord(int recordId, ParkEtcpQrcodeTicketDbto record) {
        record.valiUpdate();
        // Updates the row with recordId from the validated record; a missing id uses the formatted
        // message.
        return parkEtcpQrcodeTicketDao.updateSuccessThenResultById(recordId, record, "etcp停车券不存在，id:[%s]");
    }

    /** 在事务中读取时锁定该券码直到事务结束，同时扫描同一券码时依次扣减库存 */
    @Override
    public Optional<ParkEtcpQrcodeTicketDbto> queryQrcodeRecord(int recordId) {
        return parkEtcpQrcodeTicketDao.selectByIdForUpdate(recordId);
    }

    @Override
    public List<UserScanTicketUseRecordDbto> queryUserScanRecordsToday(int userId) {
        Date now = new Date();
        // Both ends are cleaned to the day unit by DateUtil. At 14:30, from is 00:00 today and to
        // is 00:00 of the next day; how the ends themselves are treated is up to
        // actionDateBetween.
        Optional<Date> fromOptional = Optional.of(DateUtil.getCleanedDateUnit(TimeSectionType.day, now));
        Optional<Date> toOptional = Optional.of(DateUtil.getCleanedDateUnit(TimeSectionType.day,
                DateUtil.addTimeUnit(TimeSectionType.day, now, 1)));
        // Every scan record of the user is loaded and then filtered here, so the cost grows with
        // the user's whole history, not just today's.
        return userScanTicketUseRecordDao.selectByUserId(userId).stream()
                .filter(UserScanTicketUseRecordDbto.actionDateBetween(fromOptional, toOptional))
                .collect(Collectors.toList());
    }

    @Override
    public UserScanTicketUseRecordDbto addUserScanRecord(UserScanTicketUseRecordDbto record) {
        record.valiInsert();
        return userScanTicketUseRecordDao.insertSuccessThenResult(record);
    }

    @Override
    public List<ParkEtcpQrcodeTicketDbto> queryMoreSurplusStock(int limit) {
        // limits the rows returned by the next query on this thread
        SectionUtil.threadSectionLimit(limit);
        // The section limit set just above applies to this query, so no other query may run on
        // this thread between the two calls.
        return parkEtcpQrcodeTicketDao.selectDownOrderSurplusTtock();
    }

}

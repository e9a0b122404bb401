/*
 * Serves ETCP QR-code tickets and users' scan records through two DAOs. Ticket listing loads every
 * row and sorts it in memory. Add and update validate the record before the DAO writes it, and
 * delete and update pass the DAO a not-found message that takes the id. The query for today's scan
 * records loads all of a user's records and keeps only those from the current day. The stock query
 * sets a row limit through SectionUtil and then selects.
 */
package com.braletor.andian.pack.service.impl;

import com.braletor.andian.pack.dao.PackEtcpQrcodeTicketDao;
import com.braletor.andian.pack.dao.UserScanTicketUseRecordDao;
import com.braletor.andian.pack.model.dbto.PackEtcpQrcodeTicketDbto;
import com.braletor.andian.pack.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.andian.pack.service.EtcpTicketService;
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
    private PackEtcpQrcodeTicketDao packEtcpQrcodeTicketDao;
    @Autowired
    private UserScanTicketUseRecordDao userScanTicketUseRecordDao;

    @Override
    public List<PackEtcpQrcodeTicketDbto> listAllQrcode() {
        // selectAll applies no ordering, so the order is set by the sort below.
        List<PackEtcpQrcodeTicketDbto> list = packEtcpQrcodeTicketDao.selectAll();
        // newest first, records without a create date last
        return list.stream().sorted(Comparator.comparing(AbstractDbtoEntity::getCreateDate,
                Comparator.nullsFirst(Comparator.<Date>naturalOrder())).reversed()).collect(Collectors.toList());
    }

    @Override
    public void delQrcodeRecord(int recordId) {
        // The record id fills the [%s] of the message used when no ticket has that id.
        packEtcpQrcodeTicketDao.deleteHaveDataById(recordId, "etcp停车券不存在，id:[%s]");
    }

    @Override
    public PackEtcpQrcodeTicketDbto addQrcodeRecord(PackEtcpQrcodeTicketDbto record) {
        // Insert checks are called on the record before it reaches the DAO.
        record.valiInsert();
        return packEtcpQrcodeTicketDao.insertSuccessThenResult(record);
    }

    @Override
    public PackEtcpQrcodeTicketDbto setQrcodeRecord(int recordId, PackEtcpQrcodeTicketDbto record) {
        // The id to update is passed apart from the record, and the same not-found message as
        // delete is used.
        record.valiUpdate();
        return packEtcpQrcodeTicketDao.updateSuccessThenResultById(recordId, record, "etcp停车券不存在，id:[%s]");
    }

    /** 在事务中读取时锁定该券码直到事务结束，同时扫描同一券码时依次扣减库存 */
    @Override
    public Optional<PackEtcpQrcodeTicketDbto> queryQrcodeRecord(int recordId) {
        return packEtcpQrcodeTicketDao.selectByIdForUpdate(recordId);
    }

    @Override
    public List<UserScanTicketUseRecordDbto> queryUserScanRecordsToday(int userId) {
        Date now = new Date();
        // The window runs from the start of today to the start of tomorrow; for example, at 09:15
        // on the 3rd it spans the 3rd 00:00 to the 4th 00:00.
        Optional<Date> fromOptional = Optional.of(DateUtil.getCleanedDateUnit(TimeSectionType.day, now));
        Optional<Date> toOptional = Optional.of(DateUtil.getCleanedDateUnit(TimeSectionType.day,
                DateUtil.addTimeUnit(TimeSectionType.day, now, 1)));
        // Every record of the user is loaded, then filtered in memory on its action date. Whether
        // each bound is inclusive is decided by actionDateBetween.
        return userScanTicketUseRecordDao.selectByUserId(userId).stream()
                .filter(UserScanTicketUseRecordDbto.actionDateBetween(fromOptional, toOptional)).collect(Collectors.toList());
    }


    @Override
    public UserScanTicketUseRecordDbto addUserScanRecord(UserScanTicketUseRecordDbto record) {
        record.valiInsert();
        return userScanTicketUseRecordDao.insertSuccessThenResult(record);
    }

    @Override
    public List<PackEtcpQrcodeTicketDbto> queryMoreSurplusStock(int limit) {
        // The limit is not an argument of the query, so it has to be set before the select that
        // follows.
        SectionUtil.threadSectionLimit(limit);
        return packEtcpQrcodeTicketDao.selectDownOrderSurplusTtock();
    }
}

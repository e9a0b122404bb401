package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.UserScanTicketUseRecordDao;
import com.braletor.andian.pack.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 用户扫码入站票使用记录表
 * 
 *
 */
@Repository
public class UserScanTicketUseRecordDaoImpl extends SiteDefaultBaseDaoImpl<UserScanTicketUseRecordDbto>
        implements UserScanTicketUseRecordDao {

}

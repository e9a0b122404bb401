/*
 * Supplies UserScanTicketUseRecordDbto data access, taking every operation from the generic
 * SiteDefaultBaseDaoImpl base class.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.UserScanTicketUseRecordDao;
import com.braletor.andian.park.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Marked as a Spring repository so it is detected and registered as a bean.
 */
@Repository
public class UserScanTicketUseRecordDaoImpl extends SiteDefaultBaseDaoImpl<UserScanTicketUseRecordDbto> implements UserScanTicketUseRecordDao {
}

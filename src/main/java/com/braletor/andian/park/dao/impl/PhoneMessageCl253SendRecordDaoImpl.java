/*
 * Handles PhoneMessageCl253SendRecordDbto records through the inherited SiteDefaultBaseDaoImpl,
 * which it binds to that entity type only.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.PhoneMessageCl253SendRecordDao;
import com.braletor.andian.park.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Spring repository component implementing PhoneMessageCl253SendRecordDao with no added methods.
 */
@Repository
public class PhoneMessageCl253SendRecordDaoImpl extends SiteDefaultBaseDaoImpl<PhoneMessageCl253SendRecordDbto> implements PhoneMessageCl253SendRecordDao {
}

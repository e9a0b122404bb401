/*
 * Exposes PhoneValidateCodeRecordDbto persistence by extending SiteDefaultBaseDaoImpl, defining
 * nothing beyond the inherited operations.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.PhoneValidateCodeRecordDao;
import com.braletor.andian.park.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Marked as a Spring repository so it can be detected and registered as a bean.
 */
@Repository
public class PhoneValidateCodeRecordDaoImpl extends SiteDefaultBaseDaoImpl<PhoneValidateCodeRecordDbto> implements PhoneValidateCodeRecordDao {
}

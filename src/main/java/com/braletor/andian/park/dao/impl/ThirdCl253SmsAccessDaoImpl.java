/*
 * Provides ThirdCl253SmsAccessDbto data access via the inherited SiteDefaultBaseDaoImpl, with no
 * members of its own.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.ThirdCl253SmsAccessDao;
import com.braletor.andian.park.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Marked as a Spring repository for detection and bean registration.
 */
@Repository
public class ThirdCl253SmsAccessDaoImpl extends SiteDefaultBaseDaoImpl<ThirdCl253SmsAccessDbto> implements ThirdCl253SmsAccessDao {
}

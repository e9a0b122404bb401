/*
 * Implements SiteWxpayAccessDao purely by inheriting the generic SiteDefaultBaseDaoImpl typed to
 * SiteWxpayAccessDbto.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.SiteWxpayAccessDao;
import com.braletor.andian.park.model.dbto.SiteWxpayAccessDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Spring repository bean, found by component scanning.
 */
@Repository
public class SiteWxpayAccessDaoImpl extends SiteDefaultBaseDaoImpl<SiteWxpayAccessDbto> implements SiteWxpayAccessDao {
}

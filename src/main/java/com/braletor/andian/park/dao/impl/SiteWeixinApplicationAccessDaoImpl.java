/*
 * Supplies SiteWeixinApplicationAccessDbto persistence, relying wholly on SiteDefaultBaseDaoImpl
 * for its operations and declaring nothing itself.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.SiteWeixinApplicationAccessDao;
import com.braletor.andian.park.model.dbto.SiteWeixinApplicationAccessDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Annotated as a Spring repository so component scanning registers this
 * SiteWeixinApplicationAccessDao implementation.
 */
@Repository
public class SiteWeixinApplicationAccessDaoImpl extends SiteDefaultBaseDaoImpl<SiteWeixinApplicationAccessDbto> implements SiteWeixinApplicationAccessDao {
}

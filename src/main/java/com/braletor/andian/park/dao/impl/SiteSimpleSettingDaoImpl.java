/*
 * Gives SiteSimpleSettingDbto records data access through the generic SiteDefaultBaseDaoImpl base,
 * adding no fields or methods.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.SiteSimpleSettingDao;
import com.braletor.andian.park.model.dbto.SiteSimpleSettingDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Spring repository annotation for component-scan registration.
 */
@Repository
public class SiteSimpleSettingDaoImpl extends SiteDefaultBaseDaoImpl<SiteSimpleSettingDbto> implements SiteSimpleSettingDao {
}

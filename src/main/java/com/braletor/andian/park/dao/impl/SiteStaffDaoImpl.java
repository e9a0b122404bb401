/*
 * Backs SiteStaffDao with the behaviour inherited from SiteDefaultBaseDaoImpl, typed to
 * SiteStaffDbto.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.SiteStaffDao;
import com.braletor.andian.park.model.dbto.SiteStaffDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Registered by Spring as a repository component.
 */
@Repository
public class SiteStaffDaoImpl extends SiteDefaultBaseDaoImpl<SiteStaffDbto> implements SiteStaffDao {

}

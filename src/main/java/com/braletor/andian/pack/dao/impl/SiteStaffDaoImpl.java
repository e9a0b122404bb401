package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.SiteStaffDao;
import com.braletor.andian.pack.model.dbto.SiteStaffDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 员工表（员工端）
 * 
 *
 */
@Repository
public class SiteStaffDaoImpl extends SiteDefaultBaseDaoImpl<SiteStaffDbto> implements SiteStaffDao {

}

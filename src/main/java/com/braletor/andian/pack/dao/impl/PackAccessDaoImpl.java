package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.PackAccessDao;
import com.braletor.andian.pack.model.dbto.PackAccessDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 包年表
 * 
 *
 */
@Repository
public class PackAccessDaoImpl extends SiteDefaultBaseDaoImpl<PackAccessDbto> implements PackAccessDao {

}

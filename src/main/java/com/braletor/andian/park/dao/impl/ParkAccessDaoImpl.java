/*
 * Supplies ParkAccessDbto data access entirely through SiteDefaultBaseDaoImpl, with no code of its
 * own.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.ParkAccessDao;
import com.braletor.andian.park.model.dbto.ParkAccessDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Spring repository annotation, so component scanning can register this implementation of
 * ParkAccessDao.
 */
@Repository
public class ParkAccessDaoImpl  extends SiteDefaultBaseDaoImpl<ParkAccessDbto> implements ParkAccessDao {
}

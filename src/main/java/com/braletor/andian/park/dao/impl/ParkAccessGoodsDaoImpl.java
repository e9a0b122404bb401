/*
 * Serves ParkAccessGoodsDbto persistence through the inherited SiteDefaultBaseDaoImpl behaviour,
 * typed by its generic argument.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.ParkAccessGoodsDao;
import com.braletor.andian.park.model.dbto.ParkAccessGoodsDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean that fulfils ParkAccessGoodsDao.
 */
@Repository
public class ParkAccessGoodsDaoImpl  extends SiteDefaultBaseDaoImpl<ParkAccessGoodsDbto> implements ParkAccessGoodsDao {
}

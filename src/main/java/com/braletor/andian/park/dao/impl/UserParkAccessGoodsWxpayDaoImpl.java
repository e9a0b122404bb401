/*
 * Serves UserParkAccessGoodsWxpayDbto persistence entirely through SiteDefaultBaseDaoImpl, bound
 * to that entity by the generic argument.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.UserParkAccessGoodsWxpayDao;
import com.braletor.andian.park.model.dbto.UserParkAccessGoodsWxpayDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Spring repository annotation so component scanning registers this implementation.
 */
@Repository
public class UserParkAccessGoodsWxpayDaoImpl  extends SiteDefaultBaseDaoImpl<UserParkAccessGoodsWxpayDbto> implements UserParkAccessGoodsWxpayDao {
}

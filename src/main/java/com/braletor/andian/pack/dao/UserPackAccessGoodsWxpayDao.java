/*
 * Binds the generic site DAO to WeChat Pay records for pack-access goods, supplying a namespace
 * string and a blank-record factory; no queries are added.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.UserPackAccessGoodsWxpayDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/**
 * （包年）微信支付表
 * 
 *
 */
public interface UserPackAccessGoodsWxpayDao extends SiteDefaultBaseDao<UserPackAccessGoodsWxpayDbto> {

	public default String getNamespace() {
		return UserPackAccessGoodsWxpayDao.class.getName();
	}

	@Override
	public default UserPackAccessGoodsWxpayDbto createEmptyInstance() {
		return new UserPackAccessGoodsWxpayDbto();
	}
}

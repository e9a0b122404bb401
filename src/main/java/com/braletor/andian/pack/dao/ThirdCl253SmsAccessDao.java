/*
 * Binds the generic site DAO to SMS access records, supplying a namespace string and a factory for
 * blank records, with no extra queries.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/**
 * 第三方短信接口访问表
 * 
 *
 */
public interface ThirdCl253SmsAccessDao extends SiteDefaultBaseDao<ThirdCl253SmsAccessDbto> {

	@Override
	public default ThirdCl253SmsAccessDbto createEmptyInstance() {
		return new ThirdCl253SmsAccessDbto();
	}

	public default String getNamespace() {
		return ThirdCl253SmsAccessDao.class.getName();
	}
}

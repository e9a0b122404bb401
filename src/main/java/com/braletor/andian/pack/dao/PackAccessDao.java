/*
 * Binds the generic site DAO to pack-access records, supplying a namespace string and a factory
 * for blank records, with no extra queries.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.PackAccessDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/**
 * 包年表
 * 
 *
 */
public interface PackAccessDao extends SiteDefaultBaseDao<PackAccessDbto> {
	
	public default String getNamespace() {
		return PackAccessDao.class.getName();
	}

	@Override
	public default PackAccessDbto createEmptyInstance() {
		return new PackAccessDbto();
	}
}

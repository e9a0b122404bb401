/*
 * Binds the generic site DAO to staff records and adds single-row lookups by account and by user
 * id, each returning an Optional.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.SiteStaffDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.Optional;

/**
 * 员工表（员工端）
 * 
 *
 */
public interface SiteStaffDao extends SiteDefaultBaseDao<SiteStaffDbto> {
	
	@Override
	public default SiteStaffDbto createEmptyInstance() {
		return new SiteStaffDbto();
	}

	public default String getNamespace() {
		return SiteStaffDao.class.getName();
	}
	
	public default Optional<SiteStaffDbto> selectByAccount(String account){
		return selectOnlyOneByMap(MapParams.build("account", account));
	}
	
	/**
	 * The filter comes from MapParams.buildUserId rather than a named key, so it matches however
	 * that helper names the user field.
	 */
	public default Optional<SiteStaffDbto> selectByUserId(int userId){
		return selectOnlyOneByMap(MapParams.buildUserId(userId));
	}
}

/*
 * Binds the generic site DAO to user records, adding a single-row lookup by phone and a filtered
 * user list for searches.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.UserDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * 用户表
 * 
 *
 */
public interface UserDao extends SiteDefaultBaseDao<UserDbto> {

	public default String getNamespace() {
		return UserDao.class.getName();
	}

	@Override
	public default UserDbto createEmptyInstance() {
		return new UserDbto();
	}
	
	public default Optional<UserDbto> selectByPhone(String phone){
		return selectOnlyOneByMap(MapParams.build().param("phone", phone));
	}
	
	/**
	 * Each filter is added only when its Optional has a value, so passing all-empty arguments
	 * lists every user; rows come newest first by f_create_date.
	 */
	public default List<UserDbto> selectUserByOptional(Optional<Date> fromDateOptional,Optional<Date> toDateOptional,Optional<String> nameOptional,Optional<String> carNumberOptional,Optional<String> phoneOptional){
		return selectByMap(MapParams.build()
				.dateRangeIfPresent("f_create_date", fromDateOptional, toDateOptional)
				.paramIfPresent("name", nameOptional)
				.paramIfPresent("carNumber", carNumberOptional)
				.paramIfPresent("phone", phoneOptional)
				.descBy("f_create_date"));
		
	}
}

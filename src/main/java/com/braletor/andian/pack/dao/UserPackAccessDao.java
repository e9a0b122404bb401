/*
 * Binds the generic site DAO to user pack-access records and adds two filtered list queries built
 * from optional name, car number, phone and title values.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.UserPackAccessDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * 用户包年版本表
 * 
 *
 */
public interface UserPackAccessDao extends SiteDefaultBaseDao<UserPackAccessDbto> {

	public default String getNamespace() {
		return UserPackAccessDao.class.getName();
	}

	@Override
	public default UserPackAccessDbto createEmptyInstance() {
		return new UserPackAccessDbto();
	}
	
	/**
	 * Filters only on fields whose Optional is present; with all empty it returns every row, in no
	 * explicit order since no sort is set.
	 */
	public default List<UserPackAccessDbto> selectUserPackAccessByOptional(Optional<String> nameOptional,Optional<String> carNumberOptional,Optional<String> phoneOptional,Optional<String> titleOptional){
		return selectByMap(MapParams.build()
				.paramIfPresent("name", nameOptional)
				.paramIfPresent("carNumber", carNumberOptional)
				.paramIfPresent("phone", phoneOptional)
				.paramIfPresent("title", titleOptional));
		
	}
	
	/**
	 * Same text filters as selectUserPackAccessByOptional plus an f_create_date range, again with
	 * no sort order applied.
	 */
	public default List<UserPackAccessDbto> selectBuyByOptional(Optional<Date> fromDateOptional,Optional<Date> toDateOptional,Optional<String> nameOptional,Optional<String> carNumberOptional,Optional<String> phoneOptional,Optional<String> titleOptional){
		return selectByMap(MapParams.build()
				.dateRangeIfPresent("f_create_date", fromDateOptional, toDateOptional)
				.paramIfPresent("name", nameOptional)
				.paramIfPresent("carNumber", carNumberOptional)
				.paramIfPresent("phone", phoneOptional)
				.paramIfPresent("title", titleOptional));
		
	}
}

/*
 * Binds the generic site DAO to pack-access goods records and adds a lookup of the single goods
 * record tied to one pack-access id.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.PackAccessGoodsDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.Optional;

/**
 * 包年商品表
 * 
 *
 */
public interface PackAccessGoodsDao extends SiteDefaultBaseDao<PackAccessGoodsDbto> {

	public default String getNamespace() {
		return PackAccessGoodsDao.class.getName();
	}

	@Override
	public default PackAccessGoodsDbto createEmptyInstance() {
		return new PackAccessGoodsDbto();
	}

	/**
	 * Never returns null: when no row has this packAccessId the caller gets a fresh empty
	 * instance, so callers must check its fields instead of testing for null.
	 */
	public default PackAccessGoodsDbto selectPackAccessGoodsByPackAccessId(int packAccessId) {
		Optional<PackAccessGoodsDbto> packAccessGoodsOptional = selectOnlyOneByMap(MapParams.build("packAccessId", packAccessId));
		if (packAccessGoodsOptional.isPresent()) {
			return packAccessGoodsOptional.get();
		} else {
			return createEmptyInstance();
		}
	}
}

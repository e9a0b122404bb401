/*
 * Binds the generic site DAO to validate-code records and adds a lookup by phone and code
 * together.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.List;

/**
 * 手机验证码记录表
 * 
 *
 */
public interface PhoneValidateCodeRecordDao extends SiteDefaultBaseDao<PhoneValidateCodeRecordDbto> {

	@Override
	public default PhoneValidateCodeRecordDbto createEmptyInstance() {
		return new PhoneValidateCodeRecordDbto();
	}

	public default String getNamespace() {
		return PhoneValidateCodeRecordDao.class.getName();
	}

	/**
	 * Both values go in as filters in one map, so only rows matching the phone and code pair are
	 * returned, as a list rather than a single row.
	 */
	public default List<PhoneValidateCodeRecordDbto> selectMatchValidateCode(String phone, String code) {
		return selectByMap(MapParams.build("phone", phone).param("code", code));
	}
}

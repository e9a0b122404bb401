/*
 * Binds the generic site DAO to message send-record rows, supplying a namespace string and a
 * factory for blank records; it adds no queries of its own.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/**
 * 短信发送记录表
 * 
 *
 */
public interface PhoneMessageCl253SendRecordDao extends SiteDefaultBaseDao<PhoneMessageCl253SendRecordDbto> {

	public default String getNamespace() {
		return PhoneMessageCl253SendRecordDao.class.getName();
	}
	
	@Override
	public default PhoneMessageCl253SendRecordDbto createEmptyInstance() {
		return new PhoneMessageCl253SendRecordDbto();
	}
}

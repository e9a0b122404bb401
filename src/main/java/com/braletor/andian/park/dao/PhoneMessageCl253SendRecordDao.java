/*
 * Persistence interface for send records of 253 SMS messages: it ties the shared site DAO base to
 * PhoneMessageCl253SendRecordDbto and adds no queries.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/** 253手机短信的发送 */
public interface PhoneMessageCl253SendRecordDao extends SiteDefaultBaseDao<PhoneMessageCl253SendRecordDbto> {

    /**
     * The namespace is this interface's fully qualified name, so relocating the interface changes
     * it.
     */
    default String getNamespace() {
        return PhoneMessageCl253SendRecordDao.class.getName();
    }

    @Override
    default PhoneMessageCl253SendRecordDbto createEmptyInstance(){
        return new PhoneMessageCl253SendRecordDbto();
    }
}

/*
 * Persistence interface for the 253 SMS API access settings: it ties the shared site DAO base to
 * ThirdCl253SmsAccessDbto with no extra queries.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/** 253短信接口的mybatis访问*/
public interface ThirdCl253SmsAccessDao extends SiteDefaultBaseDao<ThirdCl253SmsAccessDbto> {


    @Override
    default ThirdCl253SmsAccessDbto createEmptyInstance(){
        return new ThirdCl253SmsAccessDbto();
    }

    /**
     * The namespace is this interface's fully qualified name, so moving the interface changes it.
     */
    default String getNamespace() {
        return ThirdCl253SmsAccessDao.class.getName();
    }
}

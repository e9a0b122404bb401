/*
 * Persistence interface for a site's WeChat official-account API configuration: it ties the shared
 * site DAO base to SiteWeixinApplicationAccessDbto and adds no queries.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.SiteWeixinApplicationAccessDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/** 相当于一个公众号的接口配置表*/
public interface SiteWeixinApplicationAccessDao extends SiteDefaultBaseDao<SiteWeixinApplicationAccessDbto> {

    @Override
    default SiteWeixinApplicationAccessDbto createEmptyInstance(){
        return new SiteWeixinApplicationAccessDbto();
    }

    /**
     * The namespace is this interface's fully qualified name, so moving the interface changes it.
     */
    default String getNamespace() {
        return SiteWeixinApplicationAccessDao.class.getName();
    }
}

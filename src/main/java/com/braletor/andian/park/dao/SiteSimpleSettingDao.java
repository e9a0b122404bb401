/*
 * Persistence interface for a site's simple settings table: it ties the shared site DAO base to
 * SiteSimpleSettingDbto with no extra queries.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.SiteSimpleSettingDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/** 一个网站的简单设置表 的mybatis 持久化层*/
public interface SiteSimpleSettingDao extends SiteDefaultBaseDao<SiteSimpleSettingDbto> {

    @Override
    default SiteSimpleSettingDbto createEmptyInstance(){
        return new SiteSimpleSettingDbto();
    }

    /**
     * The namespace is this interface's fully qualified name, so moving the interface changes it.
     */
    default String getNamespace() {
        return SiteSimpleSettingDao.class.getName();
    }
}

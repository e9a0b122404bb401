/*
 * Persistence interface for a site's WeChat Pay access settings: it ties the shared site DAO base
 * to SiteWxpayAccessDbto and adds no queries.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.SiteWxpayAccessDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/** 微信支付接入的持久化层 */
public interface SiteWxpayAccessDao  extends SiteDefaultBaseDao<SiteWxpayAccessDbto> {

    /**
     * The namespace is this interface's fully qualified name, so renaming the interface changes
     * it.
     */
    default String getNamespace() {
        return SiteWxpayAccessDao.class.getName();
    }

    @Override
    default SiteWxpayAccessDbto createEmptyInstance(){
        return new SiteWxpayAccessDbto();
    }
}

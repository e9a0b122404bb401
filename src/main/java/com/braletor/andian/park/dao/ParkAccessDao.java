/*
 * Persistence interface for parking-spot records: it ties the shared site DAO base to
 * ParkAccessDbto and adds no queries of its own.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.ParkAccessDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/** 车位信息的mybatis持久化层 */
public interface ParkAccessDao extends SiteDefaultBaseDao<ParkAccessDbto> {

    /**
     * The namespace is this interface's fully qualified name, so moving or renaming it changes it.
     */
    default String getNamespace() {
        return ParkAccessDao.class.getName();
    }

    @Override
    default ParkAccessDbto createEmptyInstance(){
        return new ParkAccessDbto();
    }
}

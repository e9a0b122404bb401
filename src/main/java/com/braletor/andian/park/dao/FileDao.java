/*
 * Persistence interface for file records: it ties the shared site DAO base to FileDbto and adds no
 * queries of its own.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.FileDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/** 文件管理的mybatis持久化层 */
public interface FileDao extends SiteDefaultBaseDao<FileDbto> {

    /**
     * The namespace is this interface's fully qualified name, so moving or renaming it changes the
     * namespace.
     */
    default String getNamespace() {
        return FileDao.class.getName();
    }

    @Override
    default FileDbto createEmptyInstance(){
        return new FileDbto();
    }
}

/*
 * Binds the generic site DAO to file records by supplying a namespace string and a factory for
 * blank records.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.FileDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;

/**
 * 文件表
 * 
 *
 */
public interface FileDao extends SiteDefaultBaseDao<FileDbto> {

	public default String getNamespace() {
		return FileDao.class.getName();
	}

	@Override
	public default FileDbto createEmptyInstance() {
		return new FileDbto();
	}

}

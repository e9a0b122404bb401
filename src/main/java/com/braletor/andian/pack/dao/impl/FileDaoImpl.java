package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.FileDao;
import com.braletor.andian.pack.model.dbto.FileDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 文件表
 * 
 *
 */
@Repository
public class FileDaoImpl extends SiteDefaultBaseDaoImpl<FileDbto> implements FileDao {

}

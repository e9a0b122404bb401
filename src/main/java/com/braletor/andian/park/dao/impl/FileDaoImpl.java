/*
 * Gives FileDbto records data access by inheriting everything from the generic
 * SiteDefaultBaseDaoImpl, adding no members.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.FileDao;
import com.braletor.andian.park.model.dbto.FileDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Marks the class as a Spring repository component found by component scanning.
 */
@Repository
public class FileDaoImpl extends SiteDefaultBaseDaoImpl<FileDbto> implements FileDao {

}

/*
 * Gives UserParkAccessDbto records data access by extending SiteDefaultBaseDaoImpl, adding nothing
 * beyond it.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.UserParkAccessDao;
import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Annotated as a Spring repository implementing UserParkAccessDao.
 */
@Repository
public class UserParkAccessDaoImpl extends SiteDefaultBaseDaoImpl<UserParkAccessDbto> implements UserParkAccessDao {

}

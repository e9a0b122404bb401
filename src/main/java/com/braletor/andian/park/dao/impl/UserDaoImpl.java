/*
 * Backs UserDao with the operations inherited from SiteDefaultBaseDaoImpl, typed to UserDbto.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.UserDao;
import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Spring repository component picked up by scanning.
 */
@Repository
public class UserDaoImpl extends SiteDefaultBaseDaoImpl<UserDbto> implements UserDao {

}

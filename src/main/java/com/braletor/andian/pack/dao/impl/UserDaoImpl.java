package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.UserDao;
import com.braletor.andian.pack.model.dbto.UserDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 用户表
 * 
 *
 */
@Repository
public class UserDaoImpl extends SiteDefaultBaseDaoImpl<UserDbto> implements UserDao {

}

package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.UserPackAccessDao;
import com.braletor.andian.pack.model.dbto.UserPackAccessDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 用户包年版本表
 * 
 *
 */
@Repository
public class UserPackAccessDaoImpl extends SiteDefaultBaseDaoImpl<UserPackAccessDbto> implements UserPackAccessDao {

}

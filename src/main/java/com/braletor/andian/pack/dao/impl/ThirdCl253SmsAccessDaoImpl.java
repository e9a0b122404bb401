package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.ThirdCl253SmsAccessDao;
import com.braletor.andian.pack.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 第三方短信接口访问表
 * 
 *
 */
@Repository
public class ThirdCl253SmsAccessDaoImpl extends SiteDefaultBaseDaoImpl<ThirdCl253SmsAccessDbto>
        implements ThirdCl253SmsAccessDao {

}

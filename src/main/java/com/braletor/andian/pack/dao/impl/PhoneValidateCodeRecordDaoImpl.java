package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.PhoneValidateCodeRecordDao;
import com.braletor.andian.pack.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 手机验证码记录表
 * 
 *
 */
@Repository
public class PhoneValidateCodeRecordDaoImpl extends SiteDefaultBaseDaoImpl<PhoneValidateCodeRecordDbto>
        implements PhoneValidateCodeRecordDao {

}

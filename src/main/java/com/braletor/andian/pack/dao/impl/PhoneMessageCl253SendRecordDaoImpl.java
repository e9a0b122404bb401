package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.PhoneMessageCl253SendRecordDao;
import com.braletor.andian.pack.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 短信发送记录表
 * 
 *
 */
@Repository
public class PhoneMessageCl253SendRecordDaoImpl extends SiteDefaultBaseDaoImpl<PhoneMessageCl253SendRecordDbto>
        implements PhoneMessageCl253SendRecordDao {

}

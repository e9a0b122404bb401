/*
 * Persistence interface for SMS verification-code records, built on the shared site DAO base. It
 * adds a lookup that finds the stored records matching a phone number and a code together.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.List;

/** 短信验证码记录的持久化层 */
public interface PhoneValidateCodeRecordDao extends SiteDefaultBaseDao<PhoneValidateCodeRecordDbto> {

    @Override
    default PhoneValidateCodeRecordDbto createEmptyInstance(){
        return new PhoneValidateCodeRecordDbto();
    }

    default String getNamespace() {
        return PhoneValidateCodeRecordDao.class.getName();
    }


    /** 选择匹配的短信验证码记录*/
    default List<PhoneValidateCodeRecordDbto> selectMatchValidateCode(String phone, String code){
        // Phone and code are both filters, so a record matches only if both equal the arguments.
        // The method returns a list rather than an Optional, so repeated records with the same
        // pair all come back.
        return this.selectByMap(MapParams.build("phone",phone)
                .param("code", code));
    }
}

/*
 * Persistence interface for site staff, built on the shared site DAO base. It adds two single-row
 * lookups, one by login account and one by linked user id. Both return an Optional, which is empty
 * when no staff row matches.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.SiteStaffDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.Optional;

/** 站员表的mybatis读写 */
public interface SiteStaffDao extends SiteDefaultBaseDao<SiteStaffDbto> {
    @Override
    default SiteStaffDbto createEmptyInstance(){
        return new SiteStaffDbto();
    }

    default String getNamespace() {
        return SiteStaffDao.class.getName();
    }


    /** 根据账号读取站员*/
    default Optional<SiteStaffDbto> selectByAccount(String account){
        // The account is the only filter, and selectOnlyOneByMap yields at most one staff record.
        return this.selectOnlyOneByMap(MapParams.build("account",account));
    }


    /** 根据用户id读取员工信息*/
    default Optional<SiteStaffDbto> selectByUserId(int userId){
        // MapParams.buildUserId builds the user-id filter, so a user maps to at most one staff
        // row.
        return this.selectOnlyOneByMap(MapParams.buildUserId(userId));
    }
}

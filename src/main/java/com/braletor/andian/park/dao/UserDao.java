/*
 * Persistence interface for users, built on the shared site DAO base. It adds two queries: a
 * single-user lookup by phone number, and a filtered list. The filtered list combines optional
 * date, name, car-number and phone conditions and puts the newest users first.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/** 用户信息的mybatis持久化层 */
public interface UserDao extends SiteDefaultBaseDao<UserDbto> {

    default String getNamespace() {
        return UserDao.class.getName();
    }

    @Override
    default UserDbto createEmptyInstance(){
        return new UserDbto();
    }


    /** 根据手机号码读取唯一用户信息*/
    default Optional<UserDbto> selectByPhone(String phone){
        // The phone is the only filter, and the result is read as at most one row, held in an
        // Optional.
        return this.selectOnlyOneByMap(MapParams.build() .param("phone",phone));
    }




    /** 根据可选条件查询用户信息列表 */
    default List<UserDbto> selectUserByOptional(Optional<Date> fromDateOptional,
                                                Optional<Date> toDateOptional,
                                                Optional<String> nameOptional,
                                                Optional<String> carNumberOptional,
                                                Optional<String> phoneOptional ){
        // The date range applies to the f_create_date column. The name, carNumber and phone
        // conditions are each passed as an Optional, so a caller narrows the list only with the
        // values it supplies. Results are ordered by f_create_date in descending order, so the
        // newest users come first.
        return this.selectByMap(MapParams.build()
                .dateRangeIfPresent("f_create_date",fromDateOptional,toDateOptional)
                .paramIfPresent("name",nameOptional)
                .paramIfPresent("carNumber",carNumberOptional)
                .paramIfPresent("phone",phoneOptional)
                .descBy("f_create_date"));
    }


}

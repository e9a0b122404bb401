/*
 * Persistence interface for links between users and parking spots, built on the shared site DAO
 * base. Two list queries filter by optional sets of user ids and spot ids, and both return the
 * newest rows first. The second list query also takes a creation-date range. A third query reads
 * the single link for one user, one spot and one ParkAccessReferWayType.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.andian.park.model.type.ParkAccessReferWayType;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/** 用户购买车位的持久化层 */
public interface UserParkAccessDao extends SiteDefaultBaseDao<UserParkAccessDbto> {

    default String getNamespace() {
        return UserParkAccessDao.class.getName();
    }

    @Override
    default UserParkAccessDbto createEmptyInstance(){
        return new UserParkAccessDbto();
    }

    /** 车位购买的用户列表*/
    default List<UserParkAccessDbto> selectUserParkAccessByOptional(Optional<Set<Integer>> userIdsOptional,
                                                                    Optional<Set<Integer>> accessIdsOptional  ){
        // The userId and parkAccessId property names are passed through nameFromJava before use as
        // IN-filter fields, while the ordering names f_create_date directly. Each id set is given
        // as an Optional, so a caller can filter by users, by spots, by both, or by neither. The
        // newest rows come first.
        return this.selectByMap(MapParams.build()
                .addInFieldIfPresent(this.nameFromJava("userId") ,userIdsOptional)
                .addInFieldIfPresent(this.nameFromJava("parkAccessId"),accessIdsOptional)
                .descBy("f_create_date"));
    }


    /**
     * Lists user-to-spot records using the same id-set filters as selectUserParkAccessByOptional,
     * plus a from/to range on f_create_date. Each bound is an Optional, so the caller can supply
     * one bound, both, or neither. Results are ordered newest first by f_create_date.
     */
    default List<UserParkAccessDbto> selectBuyByOptional(Optional<Date> fromDateOptional,
                                                         Optional<Date> toDateOptional,
                                                         Optional<Set<Integer>> userIdsOptional,
                                                         Optional<Set<Integer>> accessIdsOptional ){
        return this.selectByMap(MapParams.build()
                .dateRangeIfPresent("f_create_date",fromDateOptional,toDateOptional)
                .addInFieldIfPresent(this.nameFromJava("userId") ,userIdsOptional)
                .addInFieldIfPresent(this.nameFromJava("parkAccessId"),accessIdsOptional)
                .descBy("f_create_date"));
    }

    /** 根据用户id、车位id和关联方式读取唯一记录*/
    default Optional<UserParkAccessDbto> selectByUserPark(Integer userId, Integer parkAccessId, ParkAccessReferWayType mapperWay) {
        // userId, mapperWay and parkAccessId together form the filter. The same user and spot with
        // a different mapperWay is therefore a different lookup, and selectOnlyOneByMap returns at
        // most one match.
        return this.selectOnlyOneByMap(MapParams.build()
                .param("userId",userId)
                .param("mapperWay",mapperWay)
                .param("parkAccessId",parkAccessId));
    }


}

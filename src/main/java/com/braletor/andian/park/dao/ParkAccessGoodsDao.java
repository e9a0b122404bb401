/*
 * Persistence interface for the goods offered on a parking spot, built on the shared site DAO
 * base. Its one added query returns the goods record for a spot. That query falls back to
 * createEmptyInstance, so callers get an object rather than null or an Optional.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.ParkAccessGoodsDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.Optional;

/** 用于车位的各种商品信息的 mybatis 持久化层 */
public interface ParkAccessGoodsDao extends SiteDefaultBaseDao<ParkAccessGoodsDbto> {


    default String getNamespace() {
        return ParkAccessGoodsDao.class.getName();
    }

    @Override
    default ParkAccessGoodsDbto createEmptyInstance(){
        return new ParkAccessGoodsDbto();
    }


    /** 根据车位读取车位的各种商品信息,如果没有返回空对象*/
    default ParkAccessGoodsDbto selectParkAccessGoodsByParkAccessId(int parkAccessId){
        // The filter is built from the single key parkAccessId, and the result comes back as an
        // Optional.
        Optional<ParkAccessGoodsDbto> parkAccessGoodsOptional  = this.selectOnlyOneByMap(MapParams.build("parkAccessId",parkAccessId));
        if(parkAccessGoodsOptional.isPresent()){
            return parkAccessGoodsOptional.get();
        }
        // When no row matches, a new empty ParkAccessGoodsDbto is returned. Callers can't tell
        // "missing" from "found" by checking for null.
        return this.createEmptyInstance();
    }




}

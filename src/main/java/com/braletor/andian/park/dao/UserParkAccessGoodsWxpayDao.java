/*
 * Persistence interface for WeChat Pay records of parking-spot goods bought by users, built on the
 * shared site DAO base. One query lists payments with a successful WeChat status, with optional
 * date, spot and payer filters. The other finds one payment by the site's own order number.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.UserParkAccessGoodsWxpayDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.optional.OptionalDateRange;
import com.braletor.framework.util.optional.OptionalSetInteger;
import com.braletor.framework.util.params.MapParams;

import java.util.List;
import java.util.Optional;

/** 用户车位商品的微信支付 */
public interface UserParkAccessGoodsWxpayDao  extends SiteDefaultBaseDao<UserParkAccessGoodsWxpayDbto> {

    default String getNamespace() {
        return UserParkAccessGoodsWxpayDao.class.getName();
    }

    @Override
    default UserParkAccessGoodsWxpayDbto createEmptyInstance(){
        return new UserParkAccessGoodsWxpayDbto();
    }


    /** 读取指定时间范围内已完成的交易记录*/
    default List<UserParkAccessGoodsWxpayDbto> selectPayedParkAccessGoodsWxpays(OptionalDateRange dateRangeOptional,
                                                                                OptionalSetInteger accessIdsOptional,
                                                                                OptionalSetInteger userIdsOptional){
        // The weixinStatus value comes from UserParkAccessGoodsWxpayDbto.successStatusFilter(), so
        // only statuses defined there as successful are listed. The date range applies to
        // f_create_date. Each OptionalSetInteger is unwrapped with out() before use as an IN
        // filter. The user ids are matched against payUserId, not userId. Results are ordered
        // newest first.
        return this.selectByMap(MapParams.build("weixinStatus" ,UserParkAccessGoodsWxpayDbto.successStatusFilter() )
                .dateRangeIfPresent("f_create_date",dateRangeOptional)
                .addInFieldIfPresent(this.nameFromJava("parkAccessId") ,accessIdsOptional.out())
                .addInFieldIfPresent(this.nameFromJava("payUserId") ,userIdsOptional.out())
                .descBy("f_create_date"));
    }





    /**
     * Looks up one payment by siteOrderNo, the site's order number, and returns an empty Optional
     * when none matches.
     */
    default Optional<UserParkAccessGoodsWxpayDbto> selectBySiteOrderNo(String orderNo){
        return this.selectOnlyOneByMap(MapParams.build("siteOrderNo", orderNo));
    }


}

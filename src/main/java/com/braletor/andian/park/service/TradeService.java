/*
 * Declares WeChat Pay ordering for park goods. It can create an order for a user, their open id
 * and a goods id, load an order's status by order number, and fetch orders by number or id. It can
 * also list paid orders filtered by an optional date range, access ids and user ids.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.UserParkAccessGoodsWxpayDbto;
import com.braletor.framework.util.optional.OptionalDateRange;
import com.braletor.framework.util.optional.OptionalSetInteger;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface TradeService {
    UserParkAccessGoodsWxpayDbto createWxpayServerParkGoodsOrder(int userId, String openId, int goodsId);

    Function<String, String> orderPayNotifyUrl();

    List<UserParkAccessGoodsWxpayDbto> queryPayedParkAccessGoodsWxpays(OptionalDateRange dateRange, OptionalSetInteger parkAccessIds, OptionalSetInteger userIds);

    Optional<UserParkAccessGoodsWxpayDbto> loadWxpayServerParkGoodsOrderStatus(String orderNumber);

    Optional<UserParkAccessGoodsWxpayDbto> queryParkGoodsOrderByNumber(String orderNumber);
    UserParkAccessGoodsWxpayDbto getParkGoodsOrderById(int orderId);
}

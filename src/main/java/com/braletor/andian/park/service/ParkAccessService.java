/*
 * Manages park accesses, the goods sold for each access (a goods record points to its access
 * through parkAccessId), and mappings between users and accesses. The abstract methods are the
 * storage primitives, and the default methods build on them. Deletes set a delete flag through the
 * set methods. Adds chain the access id into the goods record, stock is read and then written back
 * one lower, and bulk lookups turn caller beans into id sets.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.ParkAccessDbto;
import com.braletor.andian.park.model.dbto.ParkAccessGoodsDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.andian.park.model.type.ParkAccessReferWayType;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.transaction.annotation.Transactional;

public interface ParkAccessService {
    List<ParkAccessDbto> listAllParkAccess();
    List<ParkAccessGoodsDbto> listAllParkAccessGoods();

    ParkAccessDbto getParkAccess(int accessId);
    ParkAccessGoodsDbto getParkAccessGoods(int goodsId);
    ParkAccessGoodsDbto getParkAccessGoodsByParkAccessId(int parkAccessId);

    ParkAccessDbto setParkAccess(int accessId, ParkAccessDbto access);
    ParkAccessGoodsDbto setParkAccessGoods(int goodsId, ParkAccessGoodsDbto goods);
    /**
     * Sends a fresh goods value whose only field set here is the delete flag, so the record is
     * flagged as deleted rather than removed.
     */
    default ParkAccessGoodsDbto delParkAccessGoods(int recordId) {
        ParkAccessGoodsDbto goods = new ParkAccessGoodsDbto();
        goods.setDelete(true);
        return setParkAccessGoods(recordId, goods);
    }
    /**
     * Flags the access first, then finds its goods by access id and flags that too, so both halves
     * of the pair end up marked deleted.
     */
    default ParkAccessDbto delParkAccess(int recordId) {
        ParkAccessDbto access = new ParkAccessDbto();
        access.setDelete(true);
        access = setParkAccess(recordId, access);

        ParkAccessGoodsDbto parkAccessGoodsDbto = getParkAccessGoodsByParkAccessId(recordId);
        delParkAccessGoods(parkAccessGoodsDbto.getId());
        return access;
    }
    @Transactional
    default ParkAccessDbto addParkAccessWithGoods(ParkAccessDbto access, ParkAccessGoodsDbto accessGoods) {
        ParkAccessDbto record = addParkAccess(access);
        accessGoods.setParkAccessId(record.getId());
        addParkAccessGoods(accessGoods);
        return record;
    }
    ParkAccessDbto addParkAccess(ParkAccessDbto access);
    ParkAccessGoodsDbto addParkAccessGoods(ParkAccessGoodsDbto goods);

    List<UserParkAccessDbto> queryUserMapperList();

    List<ParkAccessDbto> queryParkAccessesByIds(Set<Integer> ids);
    List<ParkAccessGoodsDbto> queryParkAccessGoodsesByIds(Set<Integer> ids);
    /**
     * Reads the current stock and writes back one less, e.g. stock 5 is saved as 4, using an
     * update value with only stock set.
     */
    default ParkAccessGoodsDbto useGoodsStock(int goodsId) {
        ParkAccessGoodsDbto goods = getParkAccessGoods(goodsId);
        ParkAccessGoodsDbto updateGoods = new ParkAccessGoodsDbto();
        updateGoods.setStock(goods.getStock() - 1);
        return setParkAccessGoods(goodsId, updateGoods);
    }

    /**
     * Applies keyGetter to each bean and collects the ids into a set, so duplicates collapse;
     * beans with ids 1, 1 and 2 give one query for {1, 2}.
     */
    default <PA> List<ParkAccessDbto> queryParkAccessesByBeans(Collection<PA> pas, Function<PA, Integer> keyGetter) {
        return queryParkAccessesByIds(pas.stream().map(keyGetter).collect(Collectors.toSet()));
    }
    default <PG> List<ParkAccessGoodsDbto> queryParkAccessGoodsesByBeans(Collection<PG> pas, Function<PG, Integer> keyGetter) {
        return queryParkAccessGoodsesByIds(pas.stream().map(keyGetter).collect(Collectors.toSet()));
    }

    Optional<UserParkAccessDbto> queryOrAddUserRecord(UserParkAccessDbto access);
    /**
     * Builds the mapping value from its three parts and delegates to the single-argument form.
     */
    default Optional<UserParkAccessDbto> queryOrAddUserRecord(int payUserId, int parkAccessId, ParkAccessReferWayType mapperWay) {
        UserParkAccessDbto access = new UserParkAccessDbto();
        access.setUserId(payUserId);
        access.setParkAccessId(parkAccessId);
        access.setMapperWay(mapperWay);
        return queryOrAddUserRecord(access);
    }

    Optional<UserParkAccessDbto> queryOneUserRecord(UserParkAccessDbto access);

    List<UserParkAccessDbto> queryUserParkAccessByOptional(Optional<Set<Integer>> userIds, Optional<Set<Integer>> parkAccessIds);

    List<UserParkAccessDbto> selectBuyByOptional(Optional<Date> startDate, Optional<Date> endDate, Optional<Set<Integer>> userIds, Optional<Set<Integer>> parkAccessIds);
}

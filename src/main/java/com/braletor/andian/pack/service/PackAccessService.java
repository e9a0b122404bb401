/*
 * Defines operations on parking-access entries and the goods entry tied to each, plus queries over
 * users' purchased access. Deletion is soft: the default methods pass a DTO whose only content is
 * a delete flag to the set methods. delPackAccess then finds the linked goods by access id and
 * flags it as well. addPackAccessWithGoods inserts the access first so its generated id can be
 * stamped on the goods. The ByBeans helpers turn any collection into an id set for the ByIds
 * queries.
 */
package com.braletor.andian.pack.service;

import com.braletor.andian.pack.model.dbto.PackAccessDbto;
import com.braletor.andian.pack.model.dbto.PackAccessGoodsDbto;
import com.braletor.andian.pack.model.dbto.UserPackAccessDbto;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.transaction.annotation.Transactional;

public interface PackAccessService {

    List<PackAccessDbto> listAllPackAccess();

    List<PackAccessGoodsDbto> listAllPackAccessGoods();

    PackAccessDbto getPackAccess(int recordId);

    PackAccessGoodsDbto getPackAccessGoods(int recordId);

    PackAccessGoodsDbto getPackAccessGoodsByPackAccessId(int packAccessId);

    /**
     * 设置更新停车权限详情
     *
     * @param recordId
     * @param access   新的数据值
     * @return 更新后结果
     */
    PackAccessDbto setPackAccess(int recordId, PackAccessDbto access);

    /**
     * 设置更新停车权限所对应的商品记录
     *
     * @param recordId
     * @param goods
     * @return 更新后的商品数据值
     */
    PackAccessGoodsDbto setPackAccessGoods(int recordId, PackAccessGoodsDbto goods);


    /**
     * 删除停车商品
     *
     * @param recordId
     */
    default PackAccessGoodsDbto delPackAccessGoods(int recordId) {
        // An otherwise empty DTO carries only the delete flag into setPackAccessGoods, which
        // performs the update.
        PackAccessGoodsDbto goods = new PackAccessGoodsDbto();
        goods.setDelete(true);
        return setPackAccessGoods(recordId, goods);
    }


    /**
     * 停车权限伪装删除
     *
     * @param recordId
     */
    default PackAccessDbto delPackAccess(int recordId) {
        PackAccessDbto access = new PackAccessDbto();
        access.setDelete(true);
        access = setPackAccess(recordId, access);
        // The goods row is found by the access id rather than by its own id, and its id is then
        // passed to delPackAccessGoods.
        PackAccessGoodsDbto packAccessGoodsDbto = getPackAccessGoodsByPackAccessId(recordId);
        delPackAccessGoods(packAccessGoodsDbto.getId());
        return access;
    }

    @Transactional
    default PackAccessDbto addPackAccessWithGoods(PackAccessDbto access, PackAccessGoodsDbto accessGoods) {
        PackAccessDbto record = addPackAccess(access);
        // The goods row is linked using the id returned from the insert, so addPackAccess must run
        // first; the value returned is the access record, not the goods.
        accessGoods.setPackAccessId(record.getId());
        addPackAccessGoods(accessGoods);
        return record;
    }

    PackAccessDbto addPackAccess(PackAccessDbto access);


    PackAccessGoodsDbto addPackAccessGoods(PackAccessGoodsDbto goods);

    /**
     * 查询所有用户购买停车权限的记录情况
     *
     * @return
     */
    List<UserPackAccessDbto> queryUserMapperList();

    /**
     * 根据一组packAccessId集合查询出来停车权限数据
     *
     * @param ids
     * @return
     */
    List<PackAccessDbto> queryPackAccessesByIds(Set<Integer> ids);

    /**
     * 根据一组packAccessGoodsId集合查询出来停车权限数据
     *
     * @param ids
     * @return
     */
    List<PackAccessGoodsDbto> queryPackAccessGoodsesByIds(Set<Integer> ids);

    default <PA> List<PackAccessDbto> queryPackAccessesByBeans(Collection<PA> pas, Function<PA, Integer> keyGetter) {
        // Keys pulled by keyGetter go into a set, so duplicates collapse: beans with keys 4, 4 and
        // 9 query the ids {4, 9}.
        return queryPackAccessesByIds(pas.stream().map(keyGetter).collect(Collectors.toSet()));
    }

    default <PG> List<PackAccessGoodsDbto> queryPackAccessGoodsesByBeans(Collection<PG> pas, Function<PG, Integer> keyGetter) {
        return queryPackAccessGoodsesByIds(pas.stream().map(keyGetter).collect(Collectors.toSet()));
    }


    List<UserPackAccessDbto> queryUserPackAccessByOptional(Optional<String> nameOptional, Optional<String> carNumberOptional, Optional<String> phoneOptional, Optional<String> titleOptional);

    List<UserPackAccessDbto> selectBuyByOptional(Optional<Date> fromDateOptional, Optional<Date> toDateOptional, Optional<String> nameOptional, Optional<String> carNumberOptional, Optional<String> phoneOptional, Optional<String> titleOptional);

}

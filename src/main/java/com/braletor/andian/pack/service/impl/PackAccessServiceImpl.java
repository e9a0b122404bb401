/*
 * Implements PackAccessService by passing each call to one of three DAOs: access entries, their
 * goods, and user purchase records. The two listAll methods drop soft-deleted rows in memory,
 * loading every row and keeping those where ifNotDelete holds. The by-id getters, id-set queries
 * and user queries return DAO results without further filtering. Inserts force the delete flag to
 * false, and updates run valiUpdate before writing.
 */
package com.braletor.andian.pack.service.impl;

import com.braletor.andian.pack.dao.PackAccessDao;
import com.braletor.andian.pack.dao.PackAccessGoodsDao;
import com.braletor.andian.pack.dao.UserPackAccessDao;
import com.braletor.andian.pack.model.dbto.PackAccessDbto;
import com.braletor.andian.pack.model.dbto.PackAccessGoodsDbto;
import com.braletor.andian.pack.model.dbto.UserPackAccessDbto;
import com.braletor.andian.pack.service.PackAccessService;

import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PackAccessServiceImpl implements PackAccessService {

    @Autowired
    private PackAccessDao packAccessDao;
    @Autowired
    private PackAccessGoodsDao packAccessGoodsDao;
    @Autowired
    private UserPackAccessDao userPackAccessDao;

    @Override
    public List<PackAccessDbto> listAllPackAccess() {
        // Filtering after selectAll means every row, deleted or not, is loaded first; a table of
        // 10 rows with 3 flagged returns 7.
        return packAccessDao.selectAll().stream().filter(PackAccessDbto::ifNotDelete).collect(Collectors.toList());
    }

    @Override
    public List<PackAccessGoodsDbto> listAllPackAccessGoods() {
        return packAccessGoodsDao.selectAll().stream().filter(PackAccessGoodsDbto::ifNotDelete).collect(Collectors.toList());
    }

    @Override
    public PackAccessDbto getPackAccess(int recordId) {
        // Passes a message template with an id placeholder for the DAO's no-data case.
        return packAccessDao.selectHaveDataById(recordId,"不存在停车权限记录,id:[%s]");
    }


    @Override
    public PackAccessGoodsDbto getPackAccessGoods(int recordId) {
        return packAccessGoodsDao.selectHaveDataById(recordId,"不存在停车权限商品记录,id:[%s]");
    }

    @Override
    public PackAccessGoodsDbto getPackAccessGoodsByPackAccessId(int packAccessId) {
        // Unlike the getters above, no message template is passed; the result goes back exactly as
        // the DAO returns it, and delPackAccess uses it directly.
        return packAccessGoodsDao.selectPackAccessGoodsByPackAccessId(packAccessId);
    }

    @Override
    public PackAccessDbto setPackAccess(int recordId, PackAccessDbto access) {
        // The soft-delete defaults call this with a DTO holding only the delete flag, so
        // valiUpdate sees partial DTOs as well as full ones.
        access.valiUpdate();
        return packAccessDao.updateSuccessThenResultById(recordId, access, "停车的权限id：[%s]不存在");
    }

    @Override
    public PackAccessGoodsDbto setPackAccessGoods(int recordId, PackAccessGoodsDbto goods) {
        goods.valiUpdate();
        return packAccessGoodsDao.updateSuccessThenResultById(recordId, goods, "停车的权限对应的商品id：[%s]不存在");
    }


    @Override
    public PackAccessDbto addPackAccess(PackAccessDbto record) {
        // The flag is set before valiInsert so that validation sees it and no caller inserts a row
        // already marked deleted.
        record.setDelete(false);//默认插入数据为没有删除的
        record.valiInsert();
        return packAccessDao.insertSuccessThenResult(record);
    }

    @Override
    public PackAccessGoodsDbto addPackAccessGoods(PackAccessGoodsDbto record) {
        // Follows the same rule as addPackAccess: new goods always start as not deleted.
        record.setDelete(false);
        record.valiInsert();
        return packAccessGoodsDao.insertSuccessThenResult(record);
    }

    @Override
    public List<UserPackAccessDbto> queryUserMapperList() {
        return userPackAccessDao.selectAll();
    }

    @Override
    public List<PackAccessDbto> queryPackAccessesByIds(Set<Integer> ids) {
        // Adds no delete filter of its own, unlike listAllPackAccess.
        return packAccessDao.selectByIds(ids);
    }

    @Override
    public List<PackAccessGoodsDbto> queryPackAccessGoodsesByIds(Set<Integer> ids) {
        return packAccessGoodsDao.selectByIds(ids);
    }

    @Override
    public List<UserPackAccessDbto> queryUserPackAccessByOptional(Optional<String> nameOptional, Optional<String> carNumberOptional, Optional<String> phoneOptional, Optional<String> titleOptional) {
        return userPackAccessDao.selectUserPackAccessByOptional(nameOptional, carNumberOptional, phoneOptional, titleOptional);
    }

    @Override
    public List<UserPackAccessDbto> selectBuyByOptional(Optional<Date> fromDateOptional, Optional<Date> toDateOptional, Optional<String> nameOptional, Optional<String> carNumberOptional, Optional<String> phoneOptional, Optional<String> titleOptional) {
        return userPackAccessDao.selectBuyByOptional(fromDateOptional,toDateOptional, nameOptional, carNumberOptional, phoneOptional, titleOptional);
    }
}

/*
 * Maintains park access entries, the goods sold for them, and the links between users and access
 * entries, each through its own DAO. Access and goods rows carry a delete flag. Inserts clear the
 * flag and the list-all methods drop flagged rows, while the by-id and by-ids lookups return rows
 * without that filter. Updates validate with valiUpdate, then update by id, and fail with a
 * message naming the id if no row has it. User links match on user id, access id and mapper way,
 * and queryOrAddUserRecord inserts only when no match exists.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.ParkAccessDao;
import com.braletor.andian.park.dao.ParkAccessGoodsDao;
import com.braletor.andian.park.dao.UserParkAccessDao;
import com.braletor.andian.park.model.dbto.ParkAccessDbto;
import com.braletor.andian.park.model.dbto.ParkAccessGoodsDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessDbto;
import com.braletor.andian.park.service.ParkAccessService;
import com.braletor.andian.park.service.TradeService;

import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ParkAccessServiceImpl implements ParkAccessService {

    @Autowired
    private ParkAccessDao parkAccessDao;
    @Autowired
    private ParkAccessGoodsDao parkAccessGoodsDao;
    @Autowired
    private UserParkAccessDao userParkAccessDao;
    @Autowired
    private TradeService tradeService;

    @Override
    public List<ParkAccessDbto> listAllParkAccess() {
        // Soft-deleted entries are removed in memory after all rows are loaded.
        return parkAccessDao
                .selectAll().stream()
                .filter(ParkAccessDbto::ifNotDelete)
                .collect(Collectors.toList());
    }

    @Override
    public List<ParkAccessGoodsDbto> listAllParkAccessGoods() {
        return parkAccessGoodsDao
                .selectAll().stream()
                .filter(ParkAccessGoodsDbto::ifNotDelete)
                .collect(Collectors.toList());
    }

    @Override
    public ParkAccessDbto getParkAccess(int recordId) {
        return parkAccessDao.selectHaveDataById(recordId, "不存在停车权限记录,id:[%s]");
    }

    @Override
    public ParkAccessGoodsDbto getParkAccessGoods(int recordId) {
        return parkAccessGoodsDao.selectHaveDataById(recordId, "不存在停车权限商品记录,id:[%s]");
    }

    @Override
    public ParkAccessGoodsDbto getParkAccessGoodsByParkAccessId(int parkAccessId) {
        return parkAccessGoodsDao.selectParkAccessGoodsByParkAccessId(parkAccessId);
    }

    @Override
    public ParkAccessDbto setParkAccess(int recordId, ParkAccessDbto access) {
        access.valiUpdate();
        return parkAccessDao.updateSuccessThenResultById(recordId, access, "停车的权限id：[%s]不存在");
    }

    @Override
    public ParkAccessGoodsDbto setParkAccessGoods(int recordId, ParkAccessGoodsDbto goods) {
        goods.valiUpdate();
        return parkAccessGoodsDao.updateSuccessThenResultById(recordId, goods, "停车的权限对应的商品id：[%s]不存在");
    }

    @Override
    public ParkAccessDbto addParkAccess(ParkAccessDbto record) {
        // The flag is set before valiInsert so the check sees a defined value, and each new entry
        // starts as not deleted.
        record.setDelete(false);
        record.valiInsert();
        return parkAccessDao.insertSuccessThenResult(record);
    }

    @Override
    public ParkAccessGoodsDbto addParkAccessGoods(ParkAccessGoodsDbto record) {
        record.setDelete(false);
        record.valiInsert();
        return parkAccessGoodsDao.insertSuccessThenResult(record);
    }
    
    @Override
    public List<UserParkAccessDbto> queryUserMapperList() {
    	// Returns every link row, with no delete-flag or other filtering here.
    	return userParkAccessDao.selectAll();
    }

    @Override
    public List<ParkAccessDbto> queryParkAccessesByIds(Set<Integer> ids) {
        return parkAccessDao.selectByIds(ids);
    }

    @Override
    public List<ParkAccessGoodsDbto> queryParkAccessGoodsesByIds(Set<Integer> ids) {
        return parkAccessGoodsDao.selectByIds(ids);
    }

    @Override
    public Optional<UserParkAccessDbto> queryOrAddUserRecord(UserParkAccessDbto record) {
        // Validates up front; queryOneUserRecord validates the same record again before its
        // lookup.
        record.valiInsert();
        // empty when a matching record already exists
        if (queryOneUserRecord(record).isPresent()) {
            return Optional.empty();
        }
        // Inserted only when the lookup found nothing; the Optional holds the stored row.
        return Optional.of(userParkAccessDao.insertSuccessThenResult(record));
    }

    @Override
    public Optional<UserParkAccessDbto> queryOneUserRecord(UserParkAccessDbto record) {
        record.valiInsert();
        // A match needs the same user id, park access id and mapper way, so the same user and
        // access under another mapper way counts as a separate record.
        return userParkAccessDao.selectByUserPark(record.getUserId(), record.getParkAccessId(), record.getMapperWay());
    }

    @Override
    public List<UserParkAccessDbto> queryUserParkAccessByOptional(Optional<Set<Integer>> userIdsOptional, Optional<Set<Integer>> accessIdsOptional) {
        // An empty Optional for either set is passed on as is; what an absent filter means is
        // decided by the DAO.
        return userParkAccessDao.selectUserParkAccessByOptional(userIdsOptional, accessIdsOptional);
    }

    @Override
    public List<UserParkAccessDbto> selectBuyByOptional(Optional<Date> fromDateOptional, Optional<Date> toDateOptional, Optional<Set<Integer>> userIdsOptional, Optional<Set<Integer>> accessIdsOptional) {
        return userParkAccessDao.selectBuyByOptional(fromDateOptional, toDateOptional, userIdsOptional, accessIdsOptional);
    }
}

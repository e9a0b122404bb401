/*
 * Persistence interface for records of users' scan-ticket use, built on the shared site DAO base.
 * It adds a single query that lists every use record of one user.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.List;

/** 用户刷码门票使用记录表*/
public interface UserScanTicketUseRecordDao  extends SiteDefaultBaseDao<UserScanTicketUseRecordDbto> {

    default String getNamespace() {
        return UserScanTicketUseRecordDao.class.getName();
    }

    @Override
    default UserScanTicketUseRecordDbto createEmptyInstance(){
        return new UserScanTicketUseRecordDbto();
    }


    /**
     * MapParams.buildUserId sets the user filter. The method returns a list, since a user can have
     * many use records, and no ordering is requested.
     */
    default List<UserScanTicketUseRecordDbto> selectByUserId( int userId ){
        return this.selectByMap(MapParams.buildUserId(userId));
    }
}

/*
 * Binds the generic site DAO to ticket-use records and adds a query listing all records for one
 * user.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.UserScanTicketUseRecordDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.List;

/**
 * 用户扫码入站票使用记录表
 * 
 *
 */
public interface UserScanTicketUseRecordDao extends SiteDefaultBaseDao<UserScanTicketUseRecordDbto> {
	
	public default String getNamespace() {
		return UserScanTicketUseRecordDao.class.getName();
	}

	@Override
	public default UserScanTicketUseRecordDbto createEmptyInstance() {
		return new UserScanTicketUseRecordDbto();
	}
	
	/**
	 * Unlike SiteStaffDao.selectByUserId, this returns every matching row as a list instead of at
	 * most one row in an Optional.
	 */
	public default List<UserScanTicketUseRecordDbto> selectByUserId(int userId){
		return selectByMap(MapParams.buildUserId(userId));
	}
}

/*
 * Binds the generic site DAO to QR-code ticket records and adds one query that lists every record
 * sorted by stock.
 */
package com.braletor.andian.pack.dao;

import com.braletor.andian.pack.model.dbto.PackEtcpQrcodeTicketDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.List;

/**
 * ETCP二维码票表
 * 
 *
 */
public interface PackEtcpQrcodeTicketDao extends SiteDefaultBaseDao<PackEtcpQrcodeTicketDbto> {

	public default String getNamespace() {
		return PackEtcpQrcodeTicketDao.class.getName();
	}

	@Override
	public default PackEtcpQrcodeTicketDbto createEmptyInstance() {
		return new PackEtcpQrcodeTicketDbto();
	}

	/**
	 * No filter is set, so all rows come back, ordered descending by whatever name nameFromJava
	 * gives for scanStock.
	 */
	public default List<PackEtcpQrcodeTicketDbto> selectDownOrderSurplusTtock() {
		return selectByMap(MapParams.build().descBy(nameFromJava("scanStock")));
	}
}

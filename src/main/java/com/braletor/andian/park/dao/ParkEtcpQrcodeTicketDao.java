/*
 * Persistence interface for parking QR-code tickets, built on the shared site DAO base. It adds
 * one listing query that orders tickets by remaining scan stock, largest first.
 */
package com.braletor.andian.park.dao;

import com.braletor.andian.park.model.dbto.ParkEtcpQrcodeTicketDbto;
import com.braletor.mall.dao.help.SiteDefaultBaseDao;
import com.braletor.framework.util.params.MapParams;

import java.util.List;

/** 停车二维码门票的持久化层 */
public interface ParkEtcpQrcodeTicketDao extends SiteDefaultBaseDao<ParkEtcpQrcodeTicketDbto> {


    default String getNamespace() {
        return ParkEtcpQrcodeTicketDao.class.getName();
    }

    @Override
    default ParkEtcpQrcodeTicketDbto createEmptyInstance(){
        return new ParkEtcpQrcodeTicketDbto();
    }



    /** 选择按剩余库存倒序排序的刷码门票*/
    default List<ParkEtcpQrcodeTicketDbto> selectDownOrderSurplusTtock() {
        // No filter is set, only an ordering. Every ticket row is therefore returned, sorted by
        // scanStock in descending order. The property name is passed through nameFromJava rather
        // than given as a literal column.
        return this.selectByMap(MapParams.build()
                .descBy(nameFromJava("scanStock")));
    }

}

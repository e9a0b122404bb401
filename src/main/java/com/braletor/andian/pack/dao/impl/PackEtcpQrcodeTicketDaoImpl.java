package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.PackEtcpQrcodeTicketDao;
import com.braletor.andian.pack.model.dbto.PackEtcpQrcodeTicketDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * ETCP二维码票表
 * 
 *
 */
@Repository
public class PackEtcpQrcodeTicketDaoImpl extends SiteDefaultBaseDaoImpl<PackEtcpQrcodeTicketDbto>
        implements PackEtcpQrcodeTicketDao {

}

/*
 * Provides ParkEtcpQrcodeTicketDbto data access, with all operations coming from the generic
 * SiteDefaultBaseDaoImpl base class.
 */
package com.braletor.andian.park.dao.impl;

import com.braletor.andian.park.dao.ParkEtcpQrcodeTicketDao;
import com.braletor.andian.park.model.dbto.ParkEtcpQrcodeTicketDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * Annotated as a Spring repository so scanning picks it up.
 */
@Repository
public class ParkEtcpQrcodeTicketDaoImpl extends SiteDefaultBaseDaoImpl<ParkEtcpQrcodeTicketDbto> implements ParkEtcpQrcodeTicketDao {
}

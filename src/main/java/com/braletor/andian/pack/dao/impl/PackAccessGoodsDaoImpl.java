package com.braletor.andian.pack.dao.impl;

import com.braletor.andian.pack.dao.PackAccessGoodsDao;
import com.braletor.andian.pack.model.dbto.PackAccessGoodsDbto;
import com.braletor.framework.model.dao.style2.impl.SiteDefaultBaseDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 包年商品表
 * 
 *
 */
@Repository
public class PackAccessGoodsDaoImpl extends SiteDefaultBaseDaoImpl<PackAccessGoodsDbto> implements PackAccessGoodsDao {

}

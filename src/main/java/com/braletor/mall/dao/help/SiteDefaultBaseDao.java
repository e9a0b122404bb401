/*
 * Integer-keyed DAO base whose inserts return the row read back through the entity's getId.
 */
package com.braletor.mall.dao.help;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;

public interface SiteDefaultBaseDao<T extends AbstractDbtoEntity> extends DefaultBaseDao<Integer, T>, DaoSqlHelper<Integer, T>{
	
	default T insertSuccessThenResult(T entity) {
		return insertSuccessThenResult(entity, AbstractDbtoEntity::getId);
	}
}

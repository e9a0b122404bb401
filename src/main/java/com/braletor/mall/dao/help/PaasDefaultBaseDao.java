/*
 * Specialises the CRUD and column helpers to Integer keys and adds lookups by a siteId parameter.
 * Single and list lookups both pass a map with one siteId entry to the selectByMap statement; the
 * single form also reports more than one match. The HaveData variants prepend the siteId to the
 * message arguments and fail when nothing is found.
 */
package com.braletor.mall.dao.help;

import com.braletor.framework.core.status.Status;
import com.braletor.framework.core.status.StatusCode;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.util.asserts.AssertUtil;
import com.braletor.framework.util.params.MapParams;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang.ArrayUtils;

/**
 * 门户dao与网站搭建的站点dao建议分开,以做区分
 *
 * @param <T>
 */
public interface PaasDefaultBaseDao<T extends AbstractDbtoEntity> extends DefaultBaseDao<Integer, T>, DaoSqlHelper<Integer, T>{
	
	public default Optional<T> selectBySiteId(int siteId){
        // The map key siteId must match the parameter name that the selectByMap statement tests.
        return selectOnlyOneByMap(MapParams.build("siteId", siteId));
    }
	
	public default List<T> selectListBySiteId(int siteId){
        return selectByMap(MapParams.build("siteId", siteId));
    }
	
	/**
	 * 默认siteId作为参数
	 * @param siteId
	 * @param code
	 * @param msg
	 * @param params
	 * @return
	 */
	public default T selectHaveDataBySiteId(int siteId, StatusCode code, String msg, Object... params) {
		Optional<T> entityOptional = selectBySiteId(siteId);
		// With msg "site %s missing" and siteId 3, the message reads "site 3 missing".
		AssertUtil.assertNoBadReq(entityOptional.isPresent(), code, msg, ArrayUtils.add(params, 0, siteId));
		return entityOptional.get();
    }
	
	/**
	 * 由于参数第一个是siteId,所以占位符%s请一一对应
	 * @param siteId
	 * @param msg
	 * @param params
	 * @return
	 */
	public default T selectHaveDataBySiteId(int siteId, String msg, Object... params) {
		// Defaults the status to Status.BadReq.noData.
		return selectHaveDataBySiteId(siteId, Status.BadReq.noData, msg, params);
    }
	
	default T insertSuccessThenResult(T entity) {
		// Uses the entity's getId as the key getter, so the id must be set by the insert or
		// beforehand.
		return insertSuccessThenResult(entity, AbstractDbtoEntity::getId);
	}
}

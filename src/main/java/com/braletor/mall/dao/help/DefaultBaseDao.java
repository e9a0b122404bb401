/*
 * Supplies MyBatis-based CRUD defaults keyed by K for entity type T, so an implementor only
 * provides a SqlSession, a SqlSessionFactory and a mapper namespace. createStatement addresses
 * every statement as the namespace plus a fixed id, so that namespace's mapping must define those
 * ids. The plain methods return counts or Optionals. The HaveData and SuccessThenResult variants
 * build on them: they turn zero or several affected rows into AssertUtil failures, and some read
 * the row back by id after writing it.
 */
package com.braletor.mall.dao.help;

import com.braletor.framework.core.status.Status;
import com.braletor.framework.core.status.StatusCode;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.util.asserts.AssertUtil;
import com.braletor.framework.util.asserts.Require;
import com.braletor.framework.util.page.SectionUtil;
import com.braletor.framework.util.params.MapParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.lang.ArrayUtils;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 简化的crud
 * <p>泛型说明
 * <p><b>K</b> 主键类型</p>
 * <p><b>T</b> 实体类,封装了对应表字段</p>
 * <p>本接口快捷方法一定要保持绝对高复用性</p>
 *
 * @param <K>
 * @param <T>
 *
 */
public interface DefaultBaseDao<K,T extends AbstractDbtoEntity> {
    static final Logger logger = LogManager.getLogger(DefaultBaseDao.class);

    static final String sqlSessionFactoryBean = "sqlSessionFactory";
    
    //快捷命名
    static final String DEFUALT_DELETE_ID = "deleteById";
    /**
     * createStatement joins these ids to getNamespace(), so each mapping namespace must declare
     * statements with exactly these ids.
     */
    static final String DEFUALT_UPDATE_ID = "updateById";

    static final String DEFUALT_SELECT_ID = "selectById";

    static final String DEFUALT_INSERT_ID = "insert";

    static final String DEFUALT_SELECT_BY_MAP_ID = "selectByMap";
    
    public SqlSessionFactory currentSqlSessionFactory();

    /**
     * Every statement name is built from this value, for example a namespace of OrderMapper gives
     * OrderMapper.selectById.
     */
    public String getNamespace();

     default Optional<T> selectById(K id){
        AssertUtil.assertMethodRequire(id, "id");
        SqlSession sqlSession = getSqlSession();
        T record = sqlSession.selectOne(
                createStatement(DEFUALT_SELECT_ID), id);
        // A missing row gives an empty Optional rather than an error; selectHaveDataById adds the
        // failure.
        return Optional.ofNullable(record);
    }

     /**
      * As selectById, but the row stays locked until the calling transaction ends, so a value read
      * here and written back is not changed by another transaction in between.
      */
     default Optional<T> selectByIdForUpdate(K id){
        AssertUtil.assertMethodRequire(id, "id");
        // Needs a statement with the id selectByIdForUpdate in the namespace, since the constants
        // above do not cover it.
        return Optional.ofNullable(getSqlSession().selectOne(createStatement("selectByIdForUpdate"), id));
    }
    
     default List<T> selectEmptyResult(){
    	 return SectionUtil.createEmptyPage();
     }
     
     /**
      * 可以注意到,这里假定了表有主键名称为f_id
      *
      * @return
      */
     default List<T> selectByIds(Set<K> ids){
         AssertUtil.assertMethodRequire(ids, "ids");
         // An empty set returns an empty page without running a query.
         if(ids.isEmpty()) {
         	return selectEmptyResult();
         }
         return selectByMap(MapParams.build().addInField("f_id", ids));
     }


    /**
     * 按map条件查询,mapParams为null时查询全部
     * @param mapParams
     * @return
     */
    default List<T> selectByMap(Map<String, Object> mapParams){
        if(mapParams == null){
            // A fresh empty map is sent in place of null, so the statement always gets a parameter
            // object.
            mapParams = new LinkedHashMap<>();
        }
        return getSqlSession().selectList(
                createStatement(DEFUALT_SELECT_BY_MAP_ID), mapParams);
    }

    default List<T> selectAll(){
    	//取所有
        return selectByMap(null);
    }
    
    /**
     * @param mapParams 查询条件
     * @return
     */
    default Optional<T> selectOnlyOneByMap(Map<String, Object> mapParams){
        List<T> list = selectByMap(mapParams);
        // More than one row is reported under Status.Busy.bug; findFirst then gives the first row,
        // or empty when nothing matched.
        AssertUtil.assertNotFatal(list.size() <= 1, Status.Busy.bug, "查唯一值时发现多个值条件是:%s，结果:%s", mapParams, list);

        return list.stream().findFirst();
    }

    /**
     * 以id为查询参数,params为有限个参数
     * @param id
     * @param params
     * @return
     */
    default int updateById(K id, Map<String, Object> params){
    	AssertUtil.assertMethodRequire(id, "id");
        AssertUtil.assertMethodRequire(params, "params");
        SqlSession sqlSession = getSqlSession();

        // This writes into the caller's map, so after the call it holds an id entry set to this
        // key.
        params.put("id", id);
        int success = sqlSession.update(createStatement(DEFUALT_UPDATE_ID), params);
        // Zero rows passes and comes back as 0, so callers that need a hit, such as
        // updateHaveDataById, check the count themselves.
        AssertUtil.assertStoreSuccess(success <= 1, "保存数据条件有问题导致修改多条数据:%s", params);
        return success;
    }

    /**
     * 以id为查询参数
     * @param id
     * @param entity
     * @return
     */
    default int updateById(K id, T entity){
        //id不能为null
        AssertUtil.assertNoBadReq(id, Require.notNull, "id不能为空");
        AssertUtil.assertSupport(entity != null, "entity参数不能为空");
        //将实体类转换为map,修改时，id不需要被field直接填充，需要指定
        MapParams mapEntity= MapParams.build().paramsFromBean(entity);
        
        // Because the map overload puts "id" last, the given key replaces any id entry the bean
        // conversion added.
        return updateById(id, mapEntity);
    }
    
    /**
     *
     * @param id
     * @param entity
     * @throws NoBadReqException 表示修改数据有问题,可能数据库中没有此数据id
     */
    default T updateSuccessThenResultById(K id, T entity, String msg, Object... params) {
    	// The update must hit exactly one row before the row is read back, so the returned entity
    	// is the stored row, not the argument.
    	updateHaveDataById(id, entity, msg, params);
    	Optional<T> newEntity = selectById(id);
    	AssertUtil.assertStoreSuccess(newEntity.isPresent(), "修改数据有bug");
    	return newEntity.get();
    }
    
    /**
     * 返回删除的行数
     * @param id
     * @return
     */
    default  int deleteById(K id){
        AssertUtil.assertNoBadReq(id, Require.notNull, "id不能为空");
        SqlSession sqlSession = getSqlSession();
        // The count is returned unchecked, so an absent id yields 0; deleteHaveDataById enforces a
        // single hit.
        return  sqlSession.delete(createStatement(DEFUALT_DELETE_ID), id);
    }

    default  int insert(T entity){
        SqlSession sqlSession = getSqlSession();
        int success =  sqlSession.insert(createStatement(DEFUALT_INSERT_ID), entity);
         // Any count other than 1 fails as a store error, so callers only ever get 1 back.
         AssertUtil.assertStoreSuccess(success == 1, "保存数据:[%s]失败", entity);
         return success;
    }
    
    default  T insertSuccessThenResult(T entity, Function<T, K> keyGetter){
    	int success = insert(entity);
        AssertUtil.assertStoreSuccess(success == 1, "保存数据失败:%s", entity);
        // keyGetter runs after insert, so a key that the insert statement writes back into entity
        // is the one used for the lookup.
        Optional<T> newEntity = selectById(keyGetter.apply(entity));
        AssertUtil.assertStoreSuccess(newEntity.isPresent(), "保存数据后又取不到数据id:%s", keyGetter.apply(entity));
        return newEntity.get();
    }

    /**
     * 
     * @param id
     * @param msg,参数第一个都为id
     * @param params
     * @return
     * @throws NoBadReqException
     */
    default T selectHaveDataById(K id, String msg, Object... params) {
    	// Defaults the status to Status.BadReq.noData.
    	return selectHaveDataById(id, Status.BadReq.noData, msg, params);
    }
    
    /**
     * 保证删除的数据是存在的
     * @param id
     * @throws NoBadReqException 表示删除数据有问题,可能数据库中没有此数据id
     */
    default void deleteHaveDataById(K id, String msg, Object... params) {
    	int success = deleteById(id);
        //删除了多条数据时视为失败
        AssertUtil.assertStoreSuccess(success <= 1, "删除数据id:[%s]失败", id);
        // The id is prepended to params, so msg's first placeholder gets the id; for example
        // "order %s gone" with no params becomes "order 7 gone" for id 7.
        AssertUtil.assertDelHaveData(success == 1, msg, ArrayUtils.add(params, 0, id));
    }
    
    /**
     * 
     * @param id
     * @param msg,参数第一个都为id
     * @param params
     * @return
     * @throws NoBadReqException
     */
    default  T selectHaveDataById(K id, StatusCode status, String msg, Object... params) {
    	Optional<T> entity = selectById(id);
    	// A missing row fails with the given status, and the message arguments begin with the id.
    	AssertUtil.assertNoBadReq(entity.isPresent(), status, msg, ArrayUtils.add(params, 0, id));
    	return entity.get();
    }
    
    /**
     * 
     * @param id
     * @param entity
     * @param msg
     * @param params 参数第一个都为id
     * @throws NoBadReqException 
     */
    default void updateHaveDataById(K id,T entity, String msg, Object... params) {
    	// Defaults the status to Status.BadReq.noData.
    	updateHaveDataById(id, entity, Status.BadReq.noData, msg, params);
    }
    
    /**
     * 
     * @param id
     * @param entity
     * @param status
     * @param msg
     * @param params 参数第一个都为id
     * @throws NoBadReqException 
     */
    default void updateHaveDataById(K id,T entity, StatusCode status, String msg, Object... params) {
    	int success = updateById(id, entity);
    	 //修改了多条数据时视为失败
        AssertUtil.assertStoreSuccess(success <= 1, msg + "修改id为:[%s]的%s数据%s失败", id, entity.getClass().getSimpleName(), entity);
        AssertUtil.assertNoBadReq(success == 1, status, msg, ArrayUtils.add(params, 0, id));
    }
    

    //会话
    public SqlSession getSqlSession();

    /**
     * 根据语句名获取full-name
     * @param statementId
     * @return
     */
    default String createStatement(String statementId){
       // For example, namespace OrderMapper and id deleteById give OrderMapper.deleteById.
       return getNamespace() + "." + statementId;
   }


}

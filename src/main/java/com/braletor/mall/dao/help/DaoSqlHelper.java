/*
 * Adds helpers for column names and an update that sets columns to null, on top of the id-based
 * CRUD defaults it extends. A blank entity from createEmptyInstance maps Java property names to
 * database columns through javaToDbAttr and javaToDbAttrs. Those columns go into a MapParams that
 * the namespace's updateAttrNullById statement receives.
 */
package com.braletor.mall.dao.help;

import com.braletor.framework.core.exception.standard.UnsupportedException;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.util.asserts.AssertUtil;
import com.braletor.framework.util.params.MapParams;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.ibatis.session.SqlSession;

public interface DaoSqlHelper<K, T extends AbstractDbtoEntity> extends DefaultBaseDao<K, T>{
	
	/**
	 * The blank instance supplies only the name mapping, and its field values are never read; a
	 * property with no column raises UnsupportedException naming the property.
	 */
	default String nameFromJava(String javaField) {
		return createEmptyInstance().javaToDbAttr(javaField).orElseThrow(() -> new UnsupportedException("不存属性:[%s]对应的db列名", javaField));
	}
	
	//快捷写法
	default String idName(){
		// These column names are fixed and do not pass through the entity's mapping.
		return "f_id";
	}
	
	default String createDateName() {
		return "f_create_date";
	}
	
	default String updateDateName() {
		return "f_update_date";
	}
	
	//此方法不能当做实例方法,只能在内部辅助快捷方法使用
	public T createEmptyInstance();
	
	/**  快捷写法,将属性对应的字段值置空  **/
	default void updateFieldNullById(int id, String... removeFields) {
		// Collecting into a Set drops duplicates, so ("a", "a") becomes {"a"}; with no names the
		// set is empty.
		updateFieldNullById(id, Stream.of(removeFields).collect(Collectors.toSet()));
	}
	
	/**  判断id集合存在且长度为0  **/
	default <E> boolean matchSetZoreLength(Optional<Set<E>> idsOptional) {
		// An absent Optional gives false, so only a present, empty set counts.
		return idsOptional.isPresent() && idsOptional.get().size() == 0;
	}
	
	/**  让数据库中的字段为空  **/
	default void updateFieldNullById(int id, Set<String> removeFields) {
		AssertUtil.assertMethodRequire(removeFields, "removeFields");
		SqlSession sqlSession = getSqlSession();
		// Each property name is translated to its column before use, so the statement receives
		// column names, not Java names.
		Set<String> removeAttrs = createEmptyInstance().javaToDbAttrs(removeFields);
		MapParams params = MapParams.buildId(id).addSetAttrNull(removeAttrs);
		int success = sqlSession.update(createStatement("updateAttrNullById"), params);
        // Matching more than one row fails as a store error, and matching none fails as missing
        // data, so exactly one row must change.
        AssertUtil.assertStoreSuccess(success <= 1, "保存数据条件有问题导致修改多条数据:[%s]", params);
        AssertUtil.assertGetHaveData(success == 1, "保存数据:[%s]失败", id);
	}

}

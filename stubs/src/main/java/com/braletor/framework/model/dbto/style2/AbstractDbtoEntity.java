// Stand-in for the framework class AbstractDbtoEntity: base of the entities, with the Java-to-column naming rule.
package com.braletor.framework.model.dbto.style2;

import com.braletor.framework.core.exception.standard.UnsupportedException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.asserts.AssertUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public abstract class AbstractDbtoEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	private Date createDate;

	private Date updateDate;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	/** fooBar or FooBar gives foo_bar */
	public static String underscoreName(String javaName) {
		StringBuilder name = new StringBuilder();
		for (char c : javaName.toCharArray()) {
			if (Character.isUpperCase(c) && name.length() > 0) {
				name.append('_');
			}
			name.append(Character.toLowerCase(c));
		}
		return name.toString();
	}

	/** every non-static field of the class and its supers, the supers' first: each is a column */
	public static List<Field> dbFields(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			List<Field> own = new ArrayList<>();
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
					own.add(field);
				}
			}
			fields.addAll(0, own);
		}
		return fields;
	}

	public Optional<String> javaToDbAttr(String javaField) {
		return dbFields(getClass()).stream().filter(f -> f.getName().equals(javaField)).findFirst()
				.map(f -> "f_" + underscoreName(f.getName()));
	}

	public Set<String> javaToDbAttrs(Set<String> javaFields) {
		Set<String> attrs = new LinkedHashSet<>();
		for (String javaField : javaFields) {
			attrs.add(javaToDbAttr(javaField).orElseThrow(() -> new UnsupportedException("不存属性:[%s]对应的db列名", javaField)));
		}
		return attrs;
	}

	/** throws naming each field that an insert requires and that is not set */
	public void valiInsert() {
		List<String> missing = describeFields(f -> {
			Insertable insertable = f.getAnnotation(Insertable.class);
			return insertable != null && !insertable.require().isEmpty() && readField(f) == null ? insertable.require() : null;
		});
		AssertUtil.assertNoBadReq(missing.isEmpty(), Status.BadReq.illParam, "缺少必须的数据:%s", missing);
	}

	/** throws naming each field that an update must not set and that is set */
	public void valiUpdate() {
		List<String> forbidden = describeFields(f -> {
			Updatable updatable = f.getAnnotation(Updatable.class);
			return updatable != null && !updatable.forbid().isEmpty() && readField(f) != null ? updatable.forbid() : null;
		});
		AssertUtil.assertNoBadReq(forbidden.isEmpty(), Status.BadReq.illParam, "不能修改的数据:%s", forbidden);
	}

	private List<String> describeFields(Function<Field, String> describer) {
		return dbFields(getClass()).stream().map(describer).filter(d -> d != null).collect(Collectors.toList());
	}

	private Object readField(Field field) {
		try {
			field.setAccessible(true);
			return field.get(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}

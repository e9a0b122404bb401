// Stand-in for the framework class MapParams: the parameter map of the mapper statements.
package com.braletor.framework.util.params;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.util.optional.OptionalDateRange;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Plain keys are Java property names, each an equality condition. The other conditions go under the
 * keys below, which the mapper template reads; their column names come from the code, never from a
 * request.
 */
public class MapParams extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	/** column name to the values it must be in */
	public static final String IN_FIELDS = "inFields";
	/** list of maps with column, from (inclusive) and to (exclusive) */
	public static final String DATE_RANGES = "dateRanges";
	/** columns to order by, descending */
	public static final String DESC_COLUMNS = "descColumns";
	/** columns to set to null */
	public static final String SET_NULL_COLUMNS = "setNullColumns";

	public static MapParams build() {
		return new MapParams();
	}

	public static MapParams build(String key, Object value) {
		return build().param(key, value);
	}

	public static MapParams buildId(int id) {
		return build("id", id);
	}

	public static MapParams buildUserId(int userId) {
		return build("userId", userId);
	}

	public MapParams param(String key, Object value) {
		put(key, value);
		return this;
	}

	public MapParams paramIfPresent(String key, Optional<?> value) {
		value.ifPresent(v -> put(key, v));
		return this;
	}

	@SuppressWarnings("unchecked")
	public MapParams addInField(String column, Collection<?> values) {
		((Map<String, Collection<?>>) computeIfAbsent(IN_FIELDS, k -> new LinkedHashMap<>())).put(column, values);
		return this;
	}

	public MapParams addInFieldIfPresent(String column, Optional<? extends Collection<?>> values) {
		values.ifPresent(v -> addInField(column, v));
		return this;
	}

	public MapParams dateRangeIfPresent(String column, Optional<Date> from, Optional<Date> to) {
		if (from.isPresent() || to.isPresent()) {
			Map<String, Object> range = new LinkedHashMap<>();
			range.put("column", column);
			range.put("from", from.orElse(null));
			range.put("to", to.orElse(null));
			list(DATE_RANGES).add(range);
		}
		return this;
	}

	public MapParams dateRangeIfPresent(String column, OptionalDateRange range) {
		return dateRangeIfPresent(column, range.getFrom(), range.getTo());
	}

	public MapParams descBy(String column) {
		list(DESC_COLUMNS).add(column);
		return this;
	}

	public MapParams addSetAttrNull(Set<String> columns) {
		put(SET_NULL_COLUMNS, columns);
		return this;
	}

	/** each non-null field of the bean under its Java name */
	public MapParams paramsFromBean(Object bean) {
		try {
			for (Field field : AbstractDbtoEntity.dbFields(bean.getClass())) {
				field.setAccessible(true);
				Object value = field.get(bean);
				if (value != null) {
					put(field.getName(), value);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	private <E> List<E> list(String key) {
		return (List<E>) computeIfAbsent(key, k -> new ArrayList<>());
	}
}

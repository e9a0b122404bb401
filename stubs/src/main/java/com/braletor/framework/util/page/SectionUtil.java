// Stand-in for the framework class SectionUtil: limits the rows of the next query, through PageHelper.
package com.braletor.framework.util.page;

import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;

public final class SectionUtil {

	private SectionUtil() {
	}

	/** the next query on this thread returns at most limit rows */
	public static void threadSectionLimit(int limit) {
		PageHelper.startPage(1, limit, false);
	}

	public static <T> List<T> createEmptyPage() {
		return new ArrayList<>();
	}
}

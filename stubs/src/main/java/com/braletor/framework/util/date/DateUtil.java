// Stand-in for the framework class DateUtil: date arithmetic by TimeSectionType, through commons-lang3.
package com.braletor.framework.util.date;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public final class DateUtil {

	private DateUtil() {
	}

	/** the start of the unit that holds the date, e.g. the start of its day */
	public static Date getCleanedDateUnit(TimeSectionType type, Date date) {
		return DateUtils.truncate(date, type.calendarField());
	}

	public static Date addTimeUnit(TimeSectionType type, Date date, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(type.calendarField(), amount);
		return calendar.getTime();
	}
}

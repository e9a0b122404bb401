// Stand-in for the framework class TimeSectionType: a unit of time, with its Calendar field.
package com.braletor.framework.util.date;

import java.util.Calendar;

public enum TimeSectionType {
	day(Calendar.DAY_OF_MONTH);

	private final int calendarField;

	TimeSectionType(int calendarField) {
		this.calendarField = calendarField;
	}

	public int calendarField() {
		return calendarField;
	}
}

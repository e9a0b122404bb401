// Stand-in for the framework class OptionalDateRange: a date range whose bounds may be absent.
package com.braletor.framework.util.optional;

import java.util.Date;
import java.util.Optional;

public class OptionalDateRange {

	private final Optional<Date> from;

	private final Optional<Date> to;

	public OptionalDateRange(Optional<Date> from, Optional<Date> to) {
		this.from = from;
		this.to = to;
	}

	public Optional<Date> getFrom() {
		return from;
	}

	public Optional<Date> getTo() {
		return to;
	}
}

// Stand-in for the framework class Event5WBuilder: a log line made of an event and its who, what, why and how.
package com.braletor.framework.util.log;

public class Event5WBuilder {

	private final StringBuilder line;

	private Event5WBuilder(int level, String name) {
		line = new StringBuilder(String.format("event:[%s] level:[%s]", name, level));
	}

	public static Event5WBuilder event(int level, String name) {
		return new Event5WBuilder(level, name);
	}

	public Event5WBuilder who(String fmt, Object... args) {
		return part("who", fmt, args);
	}

	public Event5WBuilder what(String fmt, Object... args) {
		return part("what", fmt, args);
	}

	public Event5WBuilder why(String fmt, Object... args) {
		return part("why", fmt, args);
	}

	public Event5WBuilder how(String fmt, Object... args) {
		return part("how", fmt, args);
	}

	private Event5WBuilder part(String name, String fmt, Object... args) {
		line.append(' ').append(name).append(":[").append(String.format(fmt, args)).append(']');
		return this;
	}

	@Override
	public String toString() {
		return line.toString();
	}
}

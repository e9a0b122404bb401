// Stand-in for the framework class OptionalSetInteger: a set of ids that may be absent.
package com.braletor.framework.util.optional;

import java.util.Optional;
import java.util.Set;

public class OptionalSetInteger {

	private final Optional<Set<Integer>> value;

	public OptionalSetInteger(Optional<Set<Integer>> value) {
		this.value = value;
	}

	public Optional<Set<Integer>> out() {
		return value;
	}
}

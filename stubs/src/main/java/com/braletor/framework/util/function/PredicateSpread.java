// Stand-in for the framework class PredicateSpread: predicates over a value taken from the tested object.
package com.braletor.framework.util.function;

import java.util.function.Function;
import java.util.function.Predicate;

public final class PredicateSpread {

	private PredicateSpread() {
	}

	public static <T, R> Predicate<T> nextTest(Function<T, R> getter, Predicate<R> test) {
		return t -> test.test(getter.apply(t));
	}
}

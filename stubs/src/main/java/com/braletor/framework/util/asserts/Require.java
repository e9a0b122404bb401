// Stand-in for the framework class Require: what a value must satisfy.
package com.braletor.framework.util.asserts;

public enum Require {
	notNull
}

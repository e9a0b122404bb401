// Stand-in for the framework class RegexUtil: pattern checks on strings.
package com.braletor.framework.util.string;

public final class RegexUtil {

	private RegexUtil() {
	}

	/** a hex md5, 32 characters long (16 when not full32), lower case only when asked */
	public static boolean md5Match(String value, boolean lowerCase, boolean full32) {
		String hex = lowerCase ? "[0-9a-f]" : "[0-9a-fA-F]";
		return value != null && value.matches(hex + "{" + (full32 ? 32 : 16) + "}");
	}
}

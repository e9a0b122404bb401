// Stand-in for the framework class SiteIdThreadHold: the site id of the request that the current thread serves.
package com.braletor.framework.auth.util;

public final class SiteIdThreadHold {

	private static final SiteIdThreadHold INSTANCE = new SiteIdThreadHold();

	private final ThreadLocal<Integer> siteId = new ThreadLocal<>();

	private SiteIdThreadHold() {
	}

	public static SiteIdThreadHold getStaticInstance() {
		return INSTANCE;
	}

	public Integer getInt() {
		return siteId.get();
	}

	/** for the code that serves a request */
	public void setInt(Integer value) {
		siteId.set(value);
	}
}

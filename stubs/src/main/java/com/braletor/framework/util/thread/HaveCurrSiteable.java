// Stand-in for the framework class HaveCurrSiteable: something that belongs to a site.
package com.braletor.framework.util.thread;

public interface HaveCurrSiteable<T> {
	T getCurrSiteId();
}

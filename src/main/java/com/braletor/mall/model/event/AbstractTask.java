/*
 * Base for tasks that carry the site they belong to, fixed at construction and exposed as a String
 * through HaveCurrSiteable.
 */
package com.braletor.mall.model.event;

import com.braletor.framework.auth.util.SiteIdThreadHold;
import com.braletor.framework.util.thread.HaveCurrSiteable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public abstract class AbstractTask implements HaveCurrSiteable<String>{
	
	private Integer currSiteId;
	
	public AbstractTask() {
		super(); 
		// Takes the site held for the constructing thread, so build the task where that site is
		// set.
		currSiteId =SiteIdThreadHold.getStaticInstance().getInt();
	}

	public AbstractTask(int siteId) {
		currSiteId =siteId;
	}
	
	@Override
	public String getCurrSiteId() {
		// Throws NullPointerException after setCurrSiteId(null).
		return currSiteId.toString();
	}
	public void setCurrSiteId(Integer currSiteId) {
		this.currSiteId = currSiteId;
	}


	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
	

}

/*
 * Base for tasks that carry the site id they belong to, exposed as a string for site-aware thread
 * handling.
 */
package com.braletor.andian.park.model.event;

import com.braletor.framework.auth.util.SiteIdThreadHold;
import com.braletor.framework.util.thread.HaveCurrSiteable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public abstract class AbstractTask implements HaveCurrSiteable<String> {
    private Integer currSiteId;

    public AbstractTask() {
        // Captures the site id of the current thread at construction, so the task keeps the
        // creating thread's site even if it runs elsewhere.
        currSiteId = SiteIdThreadHold.getStaticInstance().getInt();
    }

    public AbstractTask(int siteId) {
        this.currSiteId = siteId;
    }

    @Override
    public String getCurrSiteId() {
        return this.currSiteId.toString();
    }

    public void setCurrSiteId(Integer currSiteId) {
        this.currSiteId = currSiteId;
    }


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}

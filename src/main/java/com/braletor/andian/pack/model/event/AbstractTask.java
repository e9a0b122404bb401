/*
 * Holds the site id a task belongs to, either captured from the creating thread's site holder or
 * passed in, and reports it as a string.
 */
package com.braletor.andian.pack.model.event;

import com.braletor.framework.auth.util.SiteIdThreadHold;
import com.braletor.framework.util.thread.HaveCurrSiteable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public abstract class AbstractTask implements HaveCurrSiteable<String> {

    public AbstractTask() {
        // Captures the site id bound to the constructing thread, not to whichever thread later
        // runs the task.
        this.currSiteId = SiteIdThreadHold.getStaticInstance().getInt();
    }
    public AbstractTask(int siteId) {
        this.currSiteId = siteId;
    }
    // 站点id
    private Integer currSiteId;

    @Override
    public String getCurrSiteId() {
        // A null id, possible through setCurrSiteId(null), makes this throw NullPointerException.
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

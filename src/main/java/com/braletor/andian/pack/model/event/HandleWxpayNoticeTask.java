/*
 * Task carrying one site payment order, tied to a site id that the caller supplies.
 */
package com.braletor.andian.pack.model.event;

public class HandleWxpayNoticeTask extends AbstractTask {
    /**
     * Takes the site id directly, so construction does not depend on the current thread's site
     * holder.
     */
    public HandleWxpayNoticeTask(int siteId, String sitePayOrder) {
        super(siteId);
        this.sitePayOrder = sitePayOrder;
    }

    private String sitePayOrder;

    public String getSitePayOrder() {
        return sitePayOrder;
    }

    public void setSitePayOrder(String sitePayOrder) {
        this.sitePayOrder = sitePayOrder;
    }
}

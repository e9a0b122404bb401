/*
 * Carries the site id and the site's pay order number needed to process an asynchronous WeChat Pay
 * notification. The site id is passed in rather than taken from the thread.
 */
package com.braletor.andian.park.model.event;

/**
 * 处理微信支付平台 异步回调时候用到的数据
 */
public class HandleWxpayNoticeTask extends AbstractTask {
    private String sitePayOrder;

    public String getSitePayOrder() {
        return sitePayOrder;
    }

    public void setSitePayOrder(String sitePayOrder) {
        this.sitePayOrder = sitePayOrder;
    }

    public HandleWxpayNoticeTask(int siteId, String sitePayOrder) {
        super(siteId);
        this.sitePayOrder = sitePayOrder;
    }

}

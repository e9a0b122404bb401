/*
 * Task carrying a site pay order number for a WeChat Pay notice, with its site id passed in
 * explicitly.
 */
package com.braletor.mall.model.event;

public class HandleWxpayNoticeTask extends AbstractTask{

	private String sitePayOrder;

	public String getSitePayOrder() {
		return sitePayOrder;
	}

	public void setSitePayOrder(String sitePayOrder) {
		this.sitePayOrder = sitePayOrder;
	}

	public HandleWxpayNoticeTask(int siteId,String sitePayOrder) {
		super(siteId);
		this.sitePayOrder = sitePayOrder;
	}
}

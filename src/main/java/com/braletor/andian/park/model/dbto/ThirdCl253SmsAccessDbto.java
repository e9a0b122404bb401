/*
 * Holds two groups of 253 SMS account settings, notice and market, each made of an account, a
 * secret, a remaining count and a base sign. Plain setters and getters expose every field.
 * compareTo orders accounts by the notice remaining count alone.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;

import java.util.Comparator;

public class ThirdCl253SmsAccessDbto extends AbstractDbtoEntity implements Comparable<ThirdCl253SmsAccessDbto> {

    /**
     * The notice group and the market group below have the same four fields, so a field added to
     * one usually needs a matching field in the other.
     */
    private String noticeAccount;

    private String noticeSecret;
    
    /**
     * The surplus counts are Integer rather than int, so they may be null when unset.
     */
    private Integer noticeSurplus;
    
    private String noticeBaseSign;

    private String marketAccount;

    private String marketSecret;
    
    /**
     * The market count is boxed like the notice count but takes no part in compareTo.
     */
    private Integer marketSurplus;
    
    private String marketBaseSign;

	public void setNoticeAccount(String noticeAccount) {
		this.noticeAccount = noticeAccount;
	}

	public void setNoticeSecret(String noticeSecret) {
		this.noticeSecret = noticeSecret;
	}

	public void setNoticeSurplus(Integer noticeSurplus) {
		this.noticeSurplus = noticeSurplus;
	}

	public void setNoticeBaseSign(String noticeBaseSign) {
		this.noticeBaseSign = noticeBaseSign;
	}

	public void setMarketAccount(String marketAccount) {
		this.marketAccount = marketAccount;
	}

	public void setMarketSecret(String marketSecret) {
		this.marketSecret = marketSecret;
	}

	public void setMarketSurplus(Integer marketSurplus) {
		this.marketSurplus = marketSurplus;
	}

	public void setMarketBaseSign(String marketBaseSign) {
		this.marketBaseSign = marketBaseSign;
	}

	public String getNoticeAccount() {
		return noticeAccount;
	}

	public String getNoticeSecret() {
		return noticeSecret;
	}

	public Integer getNoticeSurplus() {
		return noticeSurplus;
	}

	public String getNoticeBaseSign() {
		return noticeBaseSign;
	}

	public String getMarketAccount() {
		return marketAccount;
	}

	public String getMarketSecret() {
		return marketSecret;
	}

	public Integer getMarketSurplus() {
		return marketSurplus;
	}

	public String getMarketBaseSign() {
		return marketBaseSign;
	}

	/**
	 * Ordered by the notice SMS left, unset lowest.
	 */
	@Override
	public int compareTo(ThirdCl253SmsAccessDbto other) {
		// nullsFirst puts an unset count below any number. For example, null against 5 gives a
		// negative result, 3 against 7 gives a negative result, and 4 against 4 gives 0 whatever
		// the other fields hold. A null other throws NullPointerException when its field is read.
		return Comparator.nullsFirst(Comparator.<Integer>naturalOrder()).compare(noticeSurplus, other.noticeSurplus);
	}
    

    
    

}

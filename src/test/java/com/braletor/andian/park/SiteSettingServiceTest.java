/*
 * Tests the site settings service, which keeps at most one WeChat Pay access, one Weixin
 * application access and one simple setting. Each test starts from empty tables. A second add is
 * refused with hitLimit, a set before any add is refused as a bad request, and reading a required
 * setting that is absent throws ServerException. wxpayAccess builds a complete pay access that the
 * trade tests also add before creating orders.
 */
package com.braletor.andian.park;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.braletor.andian.ContextTest;
import com.braletor.andian.park.dao.SiteSimpleSettingDao;
import com.braletor.andian.park.dao.SiteWeixinApplicationAccessDao;
import com.braletor.andian.park.dao.SiteWxpayAccessDao;
import com.braletor.andian.park.model.dbto.SiteSimpleSettingDbto;
import com.braletor.andian.park.model.dbto.SiteWeixinApplicationAccessDbto;
import com.braletor.andian.park.model.dbto.SiteWxpayAccessDbto;
import com.braletor.andian.park.service.SiteSettingService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.exception.ServerException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.third.weixin.WeixinAppidType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** job 6 */
class SiteSettingServiceTest extends ContextTest {

	@Autowired
	private SiteSettingService siteSettingService;
	@Autowired
	private SiteWxpayAccessDao wxpayAccessDao;
	@Autowired
	private SiteWeixinApplicationAccessDao applicationAccessDao;
	@Autowired
	private SiteSimpleSettingDao simpleSettingDao;

	/**
	 * The trade tests add this access, and createsAnUnpaidOrder expects its appid on each order.
	 */
	static SiteWxpayAccessDbto wxpayAccess() {
		SiteWxpayAccessDbto access = new SiteWxpayAccessDbto();
		access.setAppid("wx-appid");
		access.setAppidType(WeixinAppidType.server);
		access.setAppidSecret("appid-secret");
		access.setMerchantNo("1900000109");
		access.setMerchantKey("merchant-key");
		return access;
	}

	@BeforeEach
	void noSettings() {
		clear(wxpayAccessDao);
		clear(applicationAccessDao);
		clear(simpleSettingDao);
	}

	@Test
	void keepsOneWxpayAccess() {
		assertFalse(siteSettingService.queryWxpayAccess().isPresent());
		// Setting the pay access before any has been added is a bad request.
		assertThrows(BadReqException.class, () -> siteSettingService.setWxpayAccess(new SiteWxpayAccessDbto()));
		int id = siteSettingService.addWxpayAccess(wxpayAccess()).getId();
		assertEquals(WeixinAppidType.server, siteSettingService.getWxpayAccess().getAppidType());
		// A second add is refused with the hitLimit status, so only one pay access can exist.
		assertEquals(Status.BadReq.hitLimit, assertThrows(BadReqException.class,
				() -> siteSettingService.addWxpayAccess(wxpayAccess())).getStatus());

		SiteWxpayAccessDbto change = new SiteWxpayAccessDbto();
		change.setMerchantKey("new-key");
		// setWxpayAccess takes no id and changes the single stored access, so the returned id is
		// the one added; the new key then appears in the server config built from it.
		assertEquals(id, siteSettingService.setWxpayAccess(change).getId());
		assertEquals("new-key", siteSettingService.getWxpayAccess().mapperWxpayServerConfig().getMchKey());
	}

	@Test
	void keepsOneWeixinApplicationAccess() {
		SiteWeixinApplicationAccessDbto change = new SiteWeixinApplicationAccessDbto();
		change.setAppidName("停车场");
		assertThrows(BadReqException.class, () -> siteSettingService.setWeixinApplicationAccess(change));
		// With no row, a set is a bad request while a get is a server error; queryWxpayAccess in
		// the test above returns empty instead.
		assertThrows(ServerException.class, () -> siteSettingService.getWeixinApplicationAccess());

		SiteWeixinApplicationAccessDbto access = new SiteWeixinApplicationAccessDbto();
		access.setAppid("wx-app");
		access.setAppidType(WeixinAppidType.mapp);
		// The same object is added twice, and the second add hits the limit.
		siteSettingService.addWeixinApplicationAccess(access);
		assertEquals(Status.BadReq.hitLimit, assertThrows(BadReqException.class,
				() -> siteSettingService.addWeixinApplicationAccess(access)).getStatus());
		assertEquals("停车场", siteSettingService.setWeixinApplicationAccess(change).getAppidName());
		assertEquals(WeixinAppidType.mapp, siteSettingService.getWeixinApplicationAccess().getAppidType());
	}

	@Test
	void theSimpleSettingNeedsATriggerAccessAndOneRow() {
		// currSimpleSetting throws when there is no row, and returns the inserted row once it
		// carries a trigger access id.
		assertThrows(ServerException.class, () -> siteSettingService.currSimpleSetting());
		SiteSimpleSettingDbto setting = SiteSimpleSettingDbto.defaultSetting();
		setting.setEtcpQrcodeTicketTriggerAccessId(800021);
		simpleSettingDao.insertSuccessThenResult(setting);
		assertEquals(800021, siteSettingService.currSimpleSetting().getEtcpQrcodeTicketTriggerAccessId());
		// The default setting has a global lack threshold of 1000.
		assertEquals(1000, siteSettingService.querySimpleSetting().get().getEtcpQrcodeTicketLackGlobalThreshold());

		// A second row makes querySimpleSetting fail with dataConfig, so the simple setting must
		// stay a single row.
		simpleSettingDao.insertSuccessThenResult(SiteSimpleSettingDbto.defaultSetting());
		assertEquals(Status.Server.dataConfig, assertThrows(ServerException.class,
				() -> siteSettingService.querySimpleSetting()).getStatus());
	}
}

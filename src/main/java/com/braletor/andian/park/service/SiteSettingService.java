/*
 * Holds site configuration: WeChat Pay access, WeChat application access and a simple settings
 * record. Each is read as an Optional. The get and curr variants turn a missing value into either
 * a ServerException or a default setting.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.SiteSimpleSettingDbto;
import com.braletor.andian.park.model.dbto.SiteWeixinApplicationAccessDbto;
import com.braletor.andian.park.model.dbto.SiteWxpayAccessDbto;
import com.braletor.framework.core.exception.ServerException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.util.asserts.AssertUtil;

import java.util.Optional;

public interface SiteSettingService {
    Optional<SiteWxpayAccessDbto> queryWxpayAccess();
    /**
     * Throws ServerException when no WeChat Pay access has been stored yet, so payment code fails
     * early instead of handling null.
     */
    default SiteWxpayAccessDbto getWxpayAccess() throws ServerException {
        return queryWxpayAccess().orElseThrow(() -> new ServerException("不存在微信支付配置，应该先添加配置"));
    }
    SiteWxpayAccessDbto setWxpayAccess(SiteWxpayAccessDbto access);
    SiteWxpayAccessDbto addWxpayAccess(SiteWxpayAccessDbto access);

    Optional<SiteWeixinApplicationAccessDbto> queryWeixinApplicationAccess();
    default SiteWeixinApplicationAccessDbto getWeixinApplicationAccess() throws ServerException {
        return queryWeixinApplicationAccess().orElseThrow(() -> new ServerException("不存在微信应用配置，应该先添加配置"));
    }
    SiteWeixinApplicationAccessDbto setWeixinApplicationAccess(SiteWeixinApplicationAccessDbto access);
    SiteWeixinApplicationAccessDbto addWeixinApplicationAccess(SiteWeixinApplicationAccessDbto access);

    Optional<SiteSimpleSettingDbto> querySimpleSetting();
    /**
     * Uses the default setting when none is stored; orElse builds that default on every call, even
     * when a stored setting exists. The assertion then requires etcpQrcodeTicketTriggerAccessId to
     * be non-null, whether the setting came from the database or the default.
     */
    default SiteSimpleSettingDbto currSimpleSetting() {
        SiteSimpleSettingDbto setting = querySimpleSetting().orElse(SiteSimpleSettingDbto.defaultSetting());
        AssertUtil.assertNotFatalDataConfig(setting.getEtcpQrcodeTicketTriggerAccessId() != null, Status.Server.programConfigDatabase, "数据库没有配置临时停车对应的access字段:etcpQrcodeTicketTriggerAccessId");
        return setting;
    }
}

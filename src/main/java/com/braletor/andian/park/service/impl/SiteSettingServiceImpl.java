/*
 * Holds the single-row site configurations for WeChat Pay, the WeChat application and simple
 * settings. Each query loads every row, checks that there is at most one, and returns it if
 * present, so a second row is treated as a data-config fault. The add methods refuse to insert
 * when a row already exists. The set methods look up the existing row's id and update it, so add
 * must come before set.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.SiteSimpleSettingDao;
import com.braletor.andian.park.dao.SiteWeixinApplicationAccessDao;
import com.braletor.andian.park.dao.SiteWxpayAccessDao;
import com.braletor.andian.park.model.dbto.SiteSimpleSettingDbto;
import com.braletor.andian.park.model.dbto.SiteWeixinApplicationAccessDbto;
import com.braletor.andian.park.model.dbto.SiteWxpayAccessDbto;
import com.braletor.andian.park.service.SiteSettingService;
import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.util.asserts.AssertUtil;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SiteSettingServiceImpl implements SiteSettingService {

    @Autowired
    private SiteWxpayAccessDao siteWxpayAccessDao;
    @Autowired
    private SiteSimpleSettingDao siteSimpleSettingDao;
    @Autowired
    private SiteWeixinApplicationAccessDao siteWeixinApplicationAccessDao;

    @Override
    public Optional<SiteWxpayAccessDbto> queryWxpayAccess() {
        List<SiteWxpayAccessDbto> accesses = siteWxpayAccessDao.selectAll();
        // Two or more rows fail this check with Status.Server.dataConfig; zero rows give an empty
        // Optional.
        AssertUtil.assertNotFatalDataConfig(accesses.size() <= 1, Status.Server.dataConfig, "微信支付配置有多个:[%s]应该删除", accesses.size());
        return accesses.stream().findFirst();
    }

    @Override
    public SiteWxpayAccessDbto setWxpayAccess(SiteWxpayAccessDbto access) {
        // Validated before the lookup, so invalid input is rejected even when no configuration
        // exists yet.
        access.valiUpdate();
        // The id comes from the one stored row, not from the argument, so the update always
        // targets the existing configuration; with no row a BadReqException is thrown.
        Integer accessId = queryWxpayAccess().map(AbstractDbtoEntity::getId)
                .orElseThrow(() -> new BadReqException("不存在微信支付配置，应该先添加配置"));
        return siteWxpayAccessDao.updateSuccessThenResultById(accessId, access, "修改微信支付配置错误");
    }

    @Override
    public SiteWxpayAccessDbto addWxpayAccess(SiteWxpayAccessDbto access) {
        // With a row already present this fails as a BadReq hitLimit; validation runs only after
        // that check.
        AssertUtil.assertNoBadReq(!queryWxpayAccess().isPresent(), Status.BadReq.hitLimit, "已有微信支付配置了");
        access.valiInsert();
        return siteWxpayAccessDao.insertSuccessThenResult(access);
    }
    
    @Override
    public Optional<SiteWeixinApplicationAccessDbto> queryWeixinApplicationAccess() {
    	List<SiteWeixinApplicationAccessDbto> accesses = siteWeixinApplicationAccessDao.selectAll();
    	AssertUtil.assertNotFatalDataConfig(accesses.size() <= 1, Status.Server.dataConfig, "微信支付配置有多个:[%s]应该删除", accesses.size());
        return accesses.stream().findFirst();
    }

    @Override
    public SiteWeixinApplicationAccessDbto setWeixinApplicationAccess(SiteWeixinApplicationAccessDbto access) {
    	access.valiUpdate();
        // Same pattern as WeChat Pay: the stored row's id is used, and an absent row gives a
        // BadReqException.
        Integer accessId = queryWeixinApplicationAccess().map(AbstractDbtoEntity::getId)
                .orElseThrow(() -> new BadReqException("不存在微信应用配置，应该先添加配置"));
        return siteWeixinApplicationAccessDao.updateSuccessThenResultById(accessId, access, "修改微信应用配置错误");
    }

    @Override
    public SiteWeixinApplicationAccessDbto addWeixinApplicationAccess(SiteWeixinApplicationAccessDbto access) {
    	AssertUtil.assertNoBadReq(!queryWeixinApplicationAccess().isPresent(), Status.BadReq.hitLimit, "已有微信应用的配置了");
        access.valiInsert();
        return siteWeixinApplicationAccessDao.insertSuccessThenResult(access);
    }

    @Override
    public Optional<SiteSimpleSettingDbto> querySimpleSetting() {
        List<SiteSimpleSettingDbto> settings = siteSimpleSettingDao.selectAll();
        // Same at-most-one rule as the other settings; no add or set exists here for this one.
        AssertUtil.assertNotFatalDataConfig(settings.size() <= 1, Status.Server.dataConfig, "setting simple配置有多个:[%s]应该删除", settings.size());
        return settings.stream().findFirst();
    }

}

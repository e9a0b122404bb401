/*
 * Looks up and adds site staff records through SiteStaffDao, including a login check that matches
 * account and secret.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.SiteStaffDao;
import com.braletor.andian.park.model.dbto.SiteStaffDbto;
import com.braletor.andian.park.service.SiteStaffService;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SiteStaffServiceImpl implements SiteStaffService {

    @Autowired
    private SiteStaffDao siteStaffDao;

    @Override
    public Optional<SiteStaffDbto> queryUserByAccountSecret(String account, String secret) {
        Optional<SiteStaffDbto> staffOptional = siteStaffDao.selectByAccount(account);
        // The account is looked up first and the secret is matched after, so an unknown account
        // and a wrong secret both give the same empty result.
        return staffOptional.filter(s -> s.matchSecret(secret));
    }

    @Override
    public SiteStaffDbto addSiteStaff(SiteStaffDbto record) {
        record.valiInsert();
        return siteStaffDao.insertSuccessThenResult(record);
    }

    @Override
    public Optional<SiteStaffDbto> queryByUserId(int userId) {
        return siteStaffDao.selectByUserId(userId);
    }
}

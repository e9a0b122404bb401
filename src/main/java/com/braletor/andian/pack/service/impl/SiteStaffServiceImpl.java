/*
 * Looks up and adds site staff records through SiteStaffDao, checking a supplied secret against
 * the stored record for sign-in.
 */
package com.braletor.andian.pack.service.impl;

import com.braletor.andian.pack.dao.SiteStaffDao;
import com.braletor.andian.pack.model.dbto.SiteStaffDbto;
import com.braletor.andian.pack.service.SiteStaffService;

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
        // An unknown account and a wrong secret both give an empty Optional, so callers cannot
        // tell them apart; matchSecret does the comparison.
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

/*
 * Finds site staff by account and secret or by user id, and adds staff records.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.SiteStaffDbto;

import java.util.Optional;

public interface SiteStaffService {
    Optional<SiteStaffDbto> queryUserByAccountSecret(String account, String secret);

    SiteStaffDbto addSiteStaff(SiteStaffDbto staff);
    Optional<SiteStaffDbto> queryByUserId(int userId);
}

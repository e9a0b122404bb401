/*
 * Picks the Cl253 SMS credentials to use from all that are configured.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.framework.core.exception.ServerException;
import com.braletor.framework.core.status.Status;

import java.util.Collections;
import java.util.List;

public interface ThirdService {
    /**
     * Sorting in reverse natural order and taking the first element selects the greatest entry by
     * the dto's own ordering. An empty list raises ServerException with dataConfigPlatform.
     */
    default ThirdCl253SmsAccessDbto getUsefulCl253SmsAccess() {
        return listAllCl253SmsAccess().stream()
                .sorted(Collections.reverseOrder())
                .findFirst()
                .orElseThrow(() -> new ServerException(Status.Server.dataConfigPlatform, "没有配置合适的创蓝短信授权"));
    }
    List<ThirdCl253SmsAccessDbto> listAllCl253SmsAccess();
}

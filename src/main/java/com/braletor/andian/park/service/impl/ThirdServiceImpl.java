/*
 * Lists every stored Cl253 SMS access configuration by handing back the DAO's selectAll result,
 * with no filtering or sorting here.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.ThirdCl253SmsAccessDao;
import com.braletor.andian.park.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.andian.park.service.ThirdService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ThirdServiceImpl implements ThirdService {
    @Autowired
    private ThirdCl253SmsAccessDao thirdCl253SmsAccessDao;

    @Override
    public List<ThirdCl253SmsAccessDbto> listAllCl253SmsAccess() {
        return thirdCl253SmsAccessDao.selectAll();
    }
}

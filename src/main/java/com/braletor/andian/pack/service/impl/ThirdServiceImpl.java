/*
 * Gives read access to stored SMS access entries by returning every row that the DAO's selectAll
 * gives, with no filtering or ordering added here.
 */
package com.braletor.andian.pack.service.impl;

import com.braletor.andian.pack.dao.ThirdCl253SmsAccessDao;
import com.braletor.andian.pack.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.andian.pack.service.ThirdService;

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

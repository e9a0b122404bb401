/*
 * Issues SMS validation codes and checks them later, keeping a record of each code and of each
 * message sent through the Cl253 channel. createValidateCode makes a random code and sends it,
 * stores the send record's id on the code record, then saves that record with its expiry time.
 * queryMatchValidateCode looks up records by phone and code and picks the latest-expiring one that
 * is still valid now. The third-party and site-setting services are handed out through the show
 * methods.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.PhoneMessageCl253SendRecordDao;
import com.braletor.andian.park.dao.PhoneValidateCodeRecordDao;
import com.braletor.andian.park.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.andian.park.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.andian.park.service.PhoneService;
import com.braletor.andian.park.service.SiteSettingService;
import com.braletor.andian.park.service.ThirdService;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.Date;
import java.util.Optional;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PhoneServiceImpl implements PhoneService {

    @Autowired
    private PhoneValidateCodeRecordDao phoneValidateCodeRecordDao;
    @Autowired
    private ThirdService thirdService;
    @Autowired
    private SiteSettingService siteSettingService;
    @Autowired
    private PhoneMessageCl253SendRecordDao phoneMessageCl253SendRecordDao;

    @Override
    public ThirdService showThirdService() {
        return thirdService;
    }

    @Override
    public SiteSettingService showSiteSettingService() {
        return siteSettingService;
    }

    @Override
    public PhoneValidateCodeRecordDbto createValidateCode(String phone) {
        // Four characters drawn only from digits, since letters is false, numbers is true and
        // start and end of 0 take the full range, for example "4071"; SecureRandom supplies the
        // randomness.
        String code = RandomStringUtils.random(4, 0, 0, false, true, null, new SecureRandom());
        PhoneValidateCodeRecordDbto record = new PhoneValidateCodeRecordDbto();
        record.setPhone(phone);
        record.setCode(code);
        // Expiry is now plus validateExpireSeconds, so a value of 300 makes the code valid for
        // five minutes.
        record.setExpireDate(DateUtils.addSeconds(new Date(), validateExpireSeconds));
        // The message goes out before the code record is saved; if the send call throws, no code
        // record is stored.
        PhoneMessageCl253SendRecordDbto cl253Record = sendValidateCodeByCl253(phone, code);
        record.setCl253RecordId(cl253Record.getId());
        return addValidateCodeRecord(record);
    }

    @Override
    public Optional<PhoneValidateCodeRecordDbto> queryMatchValidateCode(String phone, String code) {
        Date now = new Date();
        return phoneValidateCodeRecordDao.selectMatchValidateCode(phone, code).stream()
                .filter(record -> record.ifNotExpire(now))
                .sorted(Comparator.comparing(PhoneValidateCodeRecordDbto::getExpireDate).reversed())
                .findFirst();
    }

    @Override
    public PhoneValidateCodeRecordDbto addValidateCodeRecord(PhoneValidateCodeRecordDbto record) {
        record.valiInsert();
        return phoneValidateCodeRecordDao.insertSuccessThenResult(record);
    }

    @Override
    public PhoneMessageCl253SendRecordDbto setMessageCl253SendRecord(int recordId, PhoneMessageCl253SendRecordDbto record) {
        record.valiUpdate();
        return phoneMessageCl253SendRecordDao.updateSuccessThenResultById(recordId, record, "不存在创蓝短信记录,id:[%s]");
    }

    @Override
    public PhoneMessageCl253SendRecordDbto addMessageCl253SendRecord(PhoneMessageCl253SendRecordDbto record) {
        record.valiInsert();
        return phoneMessageCl253SendRecordDao.insertSuccessThenResult(record);
    }

}

/*
 * Issues and checks phone verification codes and stores SMS send records. createValidateCode
 * builds a digit code and has sendValidateCodeByCl253 send it. It then puts the returned send
 * record's id on the code record and saves it through addValidateCodeRecord.
 * queryMatchValidateCode later picks among the stored matches. Each write runs the record's own
 * valiInsert or valiUpdate check before the DAO call.
 */
package com.braletor.andian.pack.service.impl;

import com.braletor.andian.pack.dao.PhoneMessageCl253SendRecordDao;
import com.braletor.andian.pack.dao.PhoneValidateCodeRecordDao;
import com.braletor.andian.pack.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.andian.pack.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.andian.pack.service.PhoneService;
import com.braletor.andian.pack.service.ThirdService;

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
    private PhoneMessageCl253SendRecordDao phoneMessageCl253SendRecordDao;

    @Override
    public ThirdService showThirdService() {
        return thirdService;
    }

    @Override
    public PhoneValidateCodeRecordDbto createValidateCode(String phone) {
        // 创建记录，验证码为 4 位数字，300 分钟后过期
        final String code = RandomStringUtils.random(4, 0, 0, false, true, null, new SecureRandom());
        PhoneValidateCodeRecordDbto record = new PhoneValidateCodeRecordDbto();
        record.setPhone(phone);
        record.setCode(code);
        record.setExpireDate(DateUtils.addMinutes(new Date(), 300));
        // 发送短信
        PhoneMessageCl253SendRecordDbto cl253Record = sendValidateCodeByCl253(phone, code);
        record.setCl253RecordId(cl253Record.getId());
        // 返回
        return addValidateCodeRecord(record);
    }

    @Override
    public Optional<PhoneValidateCodeRecordDbto> queryMatchValidateCode(String phone, String code) {
        // 取过期时间最晚的匹配记录
        return phoneValidateCodeRecordDao.selectMatchValidateCode(phone, code).stream()
            .sorted(Comparator.comparing(PhoneValidateCodeRecordDbto::getExpireDate).reversed()).findFirst();
    }

    @Override
    public PhoneValidateCodeRecordDbto addValidateCodeRecord(PhoneValidateCodeRecordDbto record) {
        // The record is checked before the insert, and the DAO returns the inserted record as the
        // result.
        record.valiInsert();
        return phoneValidateCodeRecordDao.insertSuccessThenResult(record);
    }

    @Override
    public PhoneMessageCl253SendRecordDbto
        setMessageCl253SendRecord(int recordId, PhoneMessageCl253SendRecordDbto record) {
        // The record is checked with valiUpdate before the row with recordId is updated; the
        // message template takes that id in place of %s if no such row exists.
        record.valiUpdate();
        return phoneMessageCl253SendRecordDao.updateSuccessThenResultById(recordId, record, "不存在创蓝短信记录,id:[%s]");
    }

    @Override
    public PhoneMessageCl253SendRecordDbto addMessageCl253SendRecord(PhoneMessageCl253SendRecordDbto record) {
        record.valiInsert();
        return phoneMessageCl253SendRecordDao.insertSuccessThenResult(record);
    }
}

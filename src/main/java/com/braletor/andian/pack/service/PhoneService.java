/*
 * Handles phone validation codes and sends them by SMS through the Cl253 client.
 * sendValidateCodeByCl253 takes the access entry chosen by ThirdService and fills a send record
 * from the phone and code. It then sends the message and saves the record with the id the SMS
 * server returned.
 */
package com.braletor.andian.pack.service;

import com.braletor.andian.pack.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.andian.pack.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.andian.pack.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.framework.third.cl253.ClMsgClient;
import com.braletor.framework.third.cl253.model.SendSmsRequest;

import java.util.Optional;

public interface PhoneService {

    /**
     * Interface fields are implicitly static and final; 60 * 5 gives 300 seconds.
     */
    int validateExpireSeconds = 60 * 5;


    ThirdService showThirdService();

    PhoneValidateCodeRecordDbto createValidateCode(String phone);

    Optional<PhoneValidateCodeRecordDbto> queryMatchValidateCode(String phone, String code);


    PhoneValidateCodeRecordDbto addValidateCodeRecord(PhoneValidateCodeRecordDbto record);

    default PhoneMessageCl253SendRecordDbto sendValidateCodeByCl253(String phone, String code) {
        ThirdCl253SmsAccessDbto cl253Access = showThirdService().getUsefulCl253SmsAccess();
        PhoneMessageCl253SendRecordDbto record = new PhoneMessageCl253SendRecordDbto();
        record.setMainCode(code);
        record.setPhone(phone);
        record.setMessage(String.format("你的验证码为 %s 用于系统认证请不要告诉任何人！", code));
        record.setSubjectTitle(cl253Access.getNoticeBaseSign());
        // The request targets a single phone, wrapped in a one-element array.
        SendSmsRequest smsRequest = new SendSmsRequest(record.getSubjectTitle(), record.getMessage(),
                new String[]{record.getPhone()});
        // The record is saved only after send returns, so a send that throws leaves no stored
        // record.
        String serverMessageId = ClMsgClient.send(cl253Access.getNoticeAccount(), cl253Access.getNoticeSecret(),
                smsRequest);
        record.setServerMessageId(serverMessageId);
        return addMessageCl253SendRecord(record);
    }

    PhoneMessageCl253SendRecordDbto setMessageCl253SendRecord(int recordId, PhoneMessageCl253SendRecordDbto record);

    PhoneMessageCl253SendRecordDbto addMessageCl253SendRecord(PhoneMessageCl253SendRecordDbto record);


}

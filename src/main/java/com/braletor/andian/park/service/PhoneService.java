/*
 * Creates and matches phone validation codes and sends text messages through the Cl253 client.
 * Every send goes through sendMessageByCl253. It takes credentials from ThirdService, builds a
 * send record, calls ClMsgClient.send, stores the returned server message id, and then saves the
 * record. Notice messages are sent to an admin phone read from the site's simple setting.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.PhoneMessageCl253SendRecordDbto;
import com.braletor.andian.park.model.dbto.PhoneValidateCodeRecordDbto;
import com.braletor.andian.park.model.dbto.SiteSimpleSettingDbto;
import com.braletor.andian.park.model.dbto.ThirdCl253SmsAccessDbto;
import com.braletor.framework.third.cl253.ClMsgClient;
import com.braletor.framework.third.cl253.model.SendSmsRequest;

import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public interface PhoneService {
    /**
     * Validity window for a validation code, in seconds (300 seconds is five minutes).
     */
    int validateExpireSeconds = 300;
    Logger logger = LogManager.getLogger(PhoneService.class);

    ThirdService showThirdService();
    SiteSettingService showSiteSettingService();

    PhoneValidateCodeRecordDbto createValidateCode(String phone);
    Optional<PhoneValidateCodeRecordDbto> queryMatchValidateCode(String phone, String code);
    PhoneValidateCodeRecordDbto addValidateCodeRecord(PhoneValidateCodeRecordDbto record);

    /**
     * Puts the code into a fixed message template and also passes it as the record's mainCode, so
     * the saved record can be matched to the code.
     */
    default PhoneMessageCl253SendRecordDbto sendValidateCodeByCl253(String phone, String code) {
        String message = String.format("验证码：%s，用于系统认证，验证码请勿泄露给他人。", code);
        return sendMessageByCl253(phone, message, code);
    }
    /**
     * The record's fields are filled first, and the SMS request is built from them, so the saved
     * record matches what was sent. The record is saved only after ClMsgClient.send returns, so a
     * send that throws leaves no record.
     */
    default PhoneMessageCl253SendRecordDbto sendMessageByCl253(String phone, String message, String mainCode) {
        ThirdCl253SmsAccessDbto cl253Access = showThirdService().getUsefulCl253SmsAccess();
        PhoneMessageCl253SendRecordDbto record = new PhoneMessageCl253SendRecordDbto();
        record.setMainCode(mainCode);
        record.setPhone(phone);
        record.setMessage(message);
        record.setSubjectTitle(cl253Access.getNoticeBaseSign());

        SendSmsRequest smsRequest = new SendSmsRequest(record.getSubjectTitle(), record.getMessage(), new String[]{record.getPhone()});
        String serverMessageId = ClMsgClient.send(cl253Access.getNoticeAccount(), cl253Access.getNoticeSecret(), smsRequest);
        record.setServerMessageId(serverMessageId);
        return addMessageCl253SendRecord(record);
    }
    /**
     * Returns empty when no simple setting is stored or its admin phone is null. Because the
     * lambda returns null on failure and Optional.map turns null into empty, a failed send also
     * yields empty.
     */
    default Optional<PhoneMessageCl253SendRecordDbto> sendNoticeMessageByCl253(String message, String mainCode) {
        Optional<String> phoneOptional = showSiteSettingService().querySimpleSetting()
                .map(SiteSimpleSettingDbto::getEtcpQrcodeTicketLackAdminPhone);
        // send failures are logged and swallowed so the notice never breaks the caller
        return phoneOptional.map(phone -> {
            try {
                return sendMessageByCl253(phone, message, mainCode);
            } catch (Throwable e) {
                logger.error("发送短信到:[{}]失败", phone, e);
                return null;
            }
        });
    }

    PhoneMessageCl253SendRecordDbto setMessageCl253SendRecord(int recordId, PhoneMessageCl253SendRecordDbto record);
    PhoneMessageCl253SendRecordDbto addMessageCl253SendRecord(PhoneMessageCl253SendRecordDbto record);
}

/*
 * Entity for a phone verification code: the code, the phone number, the id of the send record for
 * the message that carried it, and an expiry time. ifExpire and ifNotExpire compare a time passed
 * in by the caller with expireDate, so the entity never reads a clock itself.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.asserts.AssertUtil;
import com.braletor.framework.util.bean.desc.Desc;

import java.util.Date;

public class PhoneValidateCodeRecordDbto extends AbstractDbtoEntity {

    @Updatable(suffice = "验证码")
    @Insertable(require = "验证码")
    @Desc("验证码")
    private String code;

    @Updatable(suffice = "手机号码")
    @Insertable(require = "手机号码")
    @Desc("手机号码")
    private String phone;

    /**
     * Holds the id of the message send record for this code.
     */
    @Updatable(suffice = "创蓝发短信的记录的id")
    @Insertable(require = "创蓝发短信的记录的id")
    @Desc("创蓝发短信的记录的id")
    private Integer cl253RecordId;

    /**
     * expireDate has an update annotation but no insert annotation, unlike the three fields above.
     */
    @Updatable("验证码过期的时间")
    @Desc("验证码过期的时间")
    private Date expireDate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getCl253RecordId() {
        return cl253RecordId;
    }

    public void setCl253RecordId(Integer cl253RecordId) {
        this.cl253RecordId = cl253RecordId;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public boolean ifNotExpire(Date now) {
        return !ifExpire(now);
    }

    /**
     * AssertUtil first requires both now and expireDate to be set. The code counts as expired only
     * when now is strictly after expireDate; at the exact expiry instant compareTo gives 0, so the
     * code is still valid.
     */
    public boolean ifExpire(Date now) {
        AssertUtil.assertMethodRequire(now, "now");
        AssertUtil.assertMethodRequire(expireDate, "expireDate");
        return now.compareTo(expireDate) > 0;
    }
}

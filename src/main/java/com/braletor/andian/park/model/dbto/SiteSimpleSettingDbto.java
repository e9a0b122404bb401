/*
 * Entity holding site-wide settings for a shortfall of QR-code tickets: a global threshold, a
 * per-item skip count, an admin phone and a trigger access id. None of its fields carry insert,
 * update or description annotations. defaultSetting builds an instance with fixed numbers for the
 * two counts and nulls for the phone and the access id.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;

public class SiteSimpleSettingDbto extends AbstractDbtoEntity {

    private Integer etcpQrcodeTicketLackGlobalThreshold;

    private Integer etcpQrcodeTicketLackItemSkip;

    private String etcpQrcodeTicketLackAdminPhone;

    /**
     * Holds an access id as an Integer; it is null in the default setting.
     */
    private Integer etcpQrcodeTicketTriggerAccessId;

    public Integer getEtcpQrcodeTicketLackGlobalThreshold() {
        return etcpQrcodeTicketLackGlobalThreshold;
    }

    public void setEtcpQrcodeTicketLackGlobalThreshold(Integer etcpQrcodeTicketLackGlobalThreshold) {
        this.etcpQrcodeTicketLackGlobalThreshold = etcpQrcodeTicketLackGlobalThreshold;
    }

    public Integer getEtcpQrcodeTicketLackItemSkip() {
        return etcpQrcodeTicketLackItemSkip;
    }

    public void setEtcpQrcodeTicketLackItemSkip(Integer etcpQrcodeTicketLackItemSkip) {
        this.etcpQrcodeTicketLackItemSkip = etcpQrcodeTicketLackItemSkip;
    }

    public String getEtcpQrcodeTicketLackAdminPhone() {
        return etcpQrcodeTicketLackAdminPhone;
    }

    public void setEtcpQrcodeTicketLackAdminPhone(String etcpQrcodeTicketLackAdminPhone) {
        this.etcpQrcodeTicketLackAdminPhone = etcpQrcodeTicketLackAdminPhone;
    }

    public Integer getEtcpQrcodeTicketTriggerAccessId() {
        return etcpQrcodeTicketTriggerAccessId;
    }

    public void setEtcpQrcodeTicketTriggerAccessId(Integer etcpQrcodeTicketTriggerAccessId) {
        this.etcpQrcodeTicketTriggerAccessId = etcpQrcodeTicketTriggerAccessId;
    }

    /**
     * Builds a new object on each call, so a caller may change it without affecting others. Values
     * are threshold 1000 and skip 10, with admin phone and trigger access id null. The explicit
     * null assignments match the fields' default values.
     */
    public static SiteSimpleSettingDbto defaultSetting() {
        SiteSimpleSettingDbto setting = new SiteSimpleSettingDbto();
        setting.etcpQrcodeTicketLackGlobalThreshold = 1000;
        setting.etcpQrcodeTicketLackItemSkip = 10;
        setting.etcpQrcodeTicketLackAdminPhone = null;
        setting.etcpQrcodeTicketTriggerAccessId = null;
        return setting;
    }
}

/*
 * Lists how a user gained park access: bought, imported, or having taken a ticket. Each constant
 * has a Chinese display title, which fillFieldToMap writes under the key "title".
 */
package com.braletor.andian.park.model.type;

import com.braletor.framework.util.type.EnumTypeShower;

import java.util.Map;

public enum ParkAccessReferWayType implements EnumTypeShower {
    buy("购买的"),
    imported("导入的"),
    takeTicket("领过券的"),
    ;

    private String title;

    ParkAccessReferWayType(String title) {
        this.title = title;
    }

    public String title() {
        return title;
    }

    public void fillFieldToMap(Map map) {
        map.put("title", title);
    }
}

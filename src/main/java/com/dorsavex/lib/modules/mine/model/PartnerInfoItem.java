/*
 * Holds one partner account entry that ApiJson fills from a JSON object, with public fields and
 * plain getters over them; parseList turns the list of JSON objects into items in the same order.
 */
package com.dorsavex.lib.modules.mine.model;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;

import java.util.ArrayList;
import java.util.List;

/**
 * One third-party account binding of the user (wechat, weibo, ...), as the user info's "infos"
 * carry it.
 */
public class PartnerInfoItem {
    public String partnerType;
    public String partnerTypeName;
    public String partnerNick;
    public boolean isbind;
    public String icon;
    public String icon_color;

    /**
     * A null list gives an empty list, never null; each object becomes exactly one item, so
     * duplicate objects give duplicate items.
     */
    public static ArrayList<PartnerInfoItem> parseList(List<JsonObject> infos) {
        ArrayList<PartnerInfoItem> items = new ArrayList<>();
        if (infos != null) {
            for (JsonObject info : infos) {
                items.add(ApiJson.read(info, PartnerInfoItem.class));
            }
        }
        return items;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public String getPartnerTypeName() {
        return partnerTypeName;
    }

    public String getPartnerNick() {
        return partnerNick;
    }

    public boolean isbind() {
        return isbind;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_color() {
        return icon_color;
    }
}

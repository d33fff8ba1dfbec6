/*
 * List-entry form of a combo: an id, a type, a list of ComboSpuInfo pictures and the same price
 * bounds as ComboDetailInfo. Here the reduced amounts are named minReducedAmount and
 * maxReducedAmount.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One combo in a list of combos, with its products and price ranges (amounts in cents).
 */
public class Api_COMBO_ComboItemInfo implements JsonSerializable {

    public int comboId;
    public String comboType;
    /**
     * Elements hold only a picture string, unlike the richer ComboSpuDetailInfo that the detail
     * type uses.
     */
    public List<Api_COMBO_ComboSpuInfo> spuList;
    public int minComboPrice;
    public int maxComboPrice;
    public int minVipComboPrice;
    public int maxVipComboPrice;
    public int minReducedAmount;
    public int maxReducedAmount;

    public static Api_COMBO_ComboItemInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COMBO_ComboItemInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

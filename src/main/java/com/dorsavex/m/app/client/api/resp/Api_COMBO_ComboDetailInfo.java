/*
 * Combo detail that deserialize reads into an id, a type string, int price and count bounds, and a
 * list of ComboSpuDetailInfo entries. Each entry holds its own per-product bounds.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Details of a product combo: its type, price ranges and products (amounts in cents).
 */
public class Api_COMBO_ComboDetailInfo implements JsonSerializable {

    public int comboId;
    public String comboType;
    /**
     * Each min and max pair is two separate ints; nothing in this class checks that min is at most
     * max.
     */
    public int minComboPrice;
    public int maxComboPrice;
    public int minVipComboPrice;
    public int maxVipComboPrice;
    /**
     * A count, not an amount, even though it sits among the price fields.
     */
    public int minSpuCount;
    public int minComboReducedAmount;
    public int maxComboReducedAmount;
    public List<Api_COMBO_ComboSpuDetailInfo> comboSpuDetailInfoList;

    public static Api_COMBO_ComboDetailInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COMBO_ComboDetailInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

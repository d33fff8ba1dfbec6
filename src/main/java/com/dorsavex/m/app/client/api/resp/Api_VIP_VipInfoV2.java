/*
 * Wire object for the VIP answer, nesting an Api_VIP_VipInfo. ApiJson reads it by its public
 * fields from a parsed JsonObject or from raw response text, and writes it the same way.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * VIP state and discount of the user.
 */
public class Api_VIP_VipInfoV2 implements JsonSerializable {

    public Api_VIP_VipInfo vipInfo;
    public int discount;
    public String discountLevel;
    public String vipType;

    public static Api_VIP_VipInfoV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_VIP_VipInfoV2.class);
    }

    /**
     * Null or empty text gives null. Text that parses to anything but a JSON object throws instead
     * of returning.
     */
    public static Api_VIP_VipInfoV2 deserialize(String text) {
        return ApiJson.read(text, Api_VIP_VipInfoV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

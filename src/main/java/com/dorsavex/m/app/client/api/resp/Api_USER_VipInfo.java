/*
 * Holds the user's VIP, SVIP and frozen-VIP flags and a discount level, nested in
 * Api_USER_LoginInfoResp.vipInfo. It is the same as Api_VIP_VipInfo plus discountLevel.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * VIP state of the user.
 */
public class Api_USER_VipInfo implements JsonSerializable {

    public boolean isVip;
    public boolean isSVip;
    public boolean frostVip;
    /**
     * A String, while Api_USER_LoginInfoResp.discount is an int.
     */
    public String discountLevel;

    public static Api_USER_VipInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_VipInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a single long amount for a paid post and converts it to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Payment needed to see a paid post: its price in cents.
 */
public class Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2_PaymentInfo implements JsonSerializable {

    /**
     * A long, so it can never be null; a fresh instance reads 0.
     */
    public long price;

    public static Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2_PaymentInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2_PaymentInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

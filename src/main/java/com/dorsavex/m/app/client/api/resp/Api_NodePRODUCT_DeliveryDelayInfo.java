/*
 * Carries why delivery of a product is delayed and which areas are affected, as two strings.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Why and where delivery of a product is delayed.
 */
public class Api_NodePRODUCT_DeliveryDelayInfo implements JsonSerializable {

    /**
     * Both strings are null when unset.
     */
    public String reasonDetail;
    public String areaDetail;

    public static Api_NodePRODUCT_DeliveryDelayInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_DeliveryDelayInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

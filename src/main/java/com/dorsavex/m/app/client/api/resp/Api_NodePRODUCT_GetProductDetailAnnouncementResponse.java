/*
 * Answer type of the product detail announcement call; it declares no fields, so both conversions
 * go through ApiJson with this class alone.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer of the product detail announcement call.
 */
public class Api_NodePRODUCT_GetProductDetailAnnouncementResponse implements JsonSerializable {

    /**
     * Static reader delegating to ApiJson.read.
     */
    public static Api_NodePRODUCT_GetProductDetailAnnouncementResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_GetProductDetailAnnouncementResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

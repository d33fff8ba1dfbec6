/*
 * Declares no fields. deserialize and serialize only pass the class or the instance to
 * ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Details of one auction activity.
 */
public class Api_AUCTIONCLIENT_AuctionActivityDetailInfo implements JsonSerializable {

    public static Api_AUCTIONCLIENT_AuctionActivityDetailInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_AuctionActivityDetailInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

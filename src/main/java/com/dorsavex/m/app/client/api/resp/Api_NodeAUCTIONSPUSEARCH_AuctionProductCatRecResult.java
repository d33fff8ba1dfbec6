/*
 * Has no fields, so no recommended lots are kept from the JSON, and serialize gives ApiJson an
 * object with nothing in it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Lots recommended from the same category as a lot.
 */
public class Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult implements JsonSerializable {

    public static Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

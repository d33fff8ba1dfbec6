/*
 * Holds a single name and value string pair, read from and written to a Gson JsonObject through
 * ApiJson with no checks or conversion here.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One name and value pair describing a lot.
 */
public class Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute implements JsonSerializable {

    public String name;
    public String value;

    /**
     * The class literal tells ApiJson.read which type to build.
     */
    public static Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

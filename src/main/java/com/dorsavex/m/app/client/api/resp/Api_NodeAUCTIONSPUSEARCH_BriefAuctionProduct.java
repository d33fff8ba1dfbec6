package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An auction product found by the auction search.
 */
public class Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct implements JsonSerializable {

    public static Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

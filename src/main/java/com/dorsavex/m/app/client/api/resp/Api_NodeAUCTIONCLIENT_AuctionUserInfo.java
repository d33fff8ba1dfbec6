/*
 * Stands for the current user's auction information but declares no fields, so only the two
 * ApiJson delegating methods exist.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The current user's information in an auction.
 */
public class Api_NodeAUCTIONCLIENT_AuctionUserInfo implements JsonSerializable {

    public static Api_NodeAUCTIONCLIENT_AuctionUserInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionUserInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one banner of an auction activity as two URL strings, moved to and from a Gson JsonObject
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One banner of an auction activity.
 */
public class Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo_AuctionBanner implements JsonSerializable {

    public String mediaUrl;
    public String targetUrl;

    /**
     * Static because no instance exists before reading; the class literal tells ApiJson which type
     * to build and return.
     */
    public static Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo_AuctionBanner deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo_AuctionBanner.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one tab name and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One tab of a recommendation feed: its name.
 */
public class Api_NodeUSERREC_getGuessLikeListResp_FeedTabInfo implements JsonSerializable {

    public String name;

    /**
     * Hands the JsonObject and this class literal to ApiJson.read and returns its result
     * unchanged.
     */
    public static Api_NodeUSERREC_getGuessLikeListResp_FeedTabInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSERREC_getGuessLikeListResp_FeedTabInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Stands for art information related to a lot but declares no fields, leaving only the ApiJson
 * delegating methods.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Art information related to an auction lot.
 */
public class Api_NodeAUCTIONCLIENT_GetAuctionDetailV3ArtRelatedInfo implements JsonSerializable {

    public static Api_NodeAUCTIONCLIENT_GetAuctionDetailV3ArtRelatedInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_GetAuctionDetailV3ArtRelatedInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

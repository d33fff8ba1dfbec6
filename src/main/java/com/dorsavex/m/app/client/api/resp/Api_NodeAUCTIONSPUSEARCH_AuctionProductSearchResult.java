/*
 * Wraps one page of search hits as a list of Api_DynamicEntity, the same element type the auction
 * feed result uses, with JSON conversion delegated to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of auction product search results.
 */
public class Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult implements JsonSerializable {

    /** The lots and art products found, in order. */
    public List<Api_DynamicEntity> dynamicEntityList;

    /**
     * The class literal tells ApiJson.read which type to build.
     */
    public static Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

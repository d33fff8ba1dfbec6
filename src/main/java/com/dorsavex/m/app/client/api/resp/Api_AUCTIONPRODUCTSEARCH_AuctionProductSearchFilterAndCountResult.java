/*
 * Reply type with no declared fields of its own; deserialize and serialize only pass data through
 * ApiJson with this class as the type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Filters and match count of an auction product search.
 */
public class Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult implements JsonSerializable {

    /**
     * Typed entry point from a parsed JsonObject.
     */
    public static Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Product filters of an auction activity.
 */
public class Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult implements JsonSerializable {

    public static Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

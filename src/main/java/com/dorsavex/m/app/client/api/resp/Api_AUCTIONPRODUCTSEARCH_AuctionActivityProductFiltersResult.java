/*
 * Reply that holds a list of filter groups. Each group is a ClientAuctionFilter, which in turn
 * lists ClientAuctionFilterValue entries, and deserialize hands the JsonObject to ApiJson with
 * this class as the target.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Product filters of an auction activity.
 */
public class Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult implements JsonSerializable {

    /**
     * A reference field, so it is null on a new instance; check it before iterating.
     */
    public List<Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter> filters;

    public static Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

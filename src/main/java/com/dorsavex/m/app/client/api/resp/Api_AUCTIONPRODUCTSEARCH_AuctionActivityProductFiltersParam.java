/*
 * Request that names an activity, a flag and a list of category filter values. It is built through
 * public fields and passed to ApiJson by serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Query for the product filters of an auction activity.
 */
public class Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersParam implements JsonSerializable {

    public int activityId;
    public boolean returnFilters;
    /**
     * Null on a new instance; assign an empty list or values, because serialize passes the
     * instance to ApiJson as it stands.
     */
    public List<String> catFilterValues;

    public static Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

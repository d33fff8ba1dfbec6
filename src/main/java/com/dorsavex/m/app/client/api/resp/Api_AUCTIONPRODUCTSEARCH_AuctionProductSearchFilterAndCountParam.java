/*
 * Text search request made of an activity id, a query string q, a flag and category values. All
 * are public fields that serialize passes to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Text search over auction products asking for filters and the match count.
 */
public class Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountParam implements JsonSerializable {

    public int activityId;
    /**
     * Short name kept as it stands; null on a new instance.
     */
    public String q;
    public boolean returnFilters;
    /**
     * Same type and name as in AuctionActivityProductFiltersParam, and null until it is assigned.
     */
    public List<String> catFilterValues;

    public static Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

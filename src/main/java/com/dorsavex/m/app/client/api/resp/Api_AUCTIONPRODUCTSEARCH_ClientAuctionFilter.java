/*
 * One filter group made of a name and a list of ClientAuctionFilterValue entries. It is the
 * element type of AuctionActivityProductFiltersResult.filters.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One group of an auction activity's product filters: its name and values.
 */
public class Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter implements JsonSerializable {

    public String name;
    /**
     * Null on a new instance, so code reading a reply should handle a null list.
     */
    public List<Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilterValue> filterValues;

    public static Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Count request with the same five fields as the AUCTIONPRODUCTSEARCH type, declared in a
 * different order. It is a distinct class, so the two cannot be used in place of each other in
 * Java.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Query that counts the products of an auction activity matching the filters.
 */
public class Api_AUCTIONSPUSEARCH_AuctionActivitySpuSearchCountParam implements JsonSerializable {

    public int activityId;
    /**
     * Int switches that hold 0 on a new instance unless they are set.
     */
    public int subscribe;
    public int leakage;
    public List<String> filterValues;
    public List<String> catFilterValues;

    public static Api_AUCTIONSPUSEARCH_AuctionActivitySpuSearchCountParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONSPUSEARCH_AuctionActivitySpuSearchCountParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Leaf of the filter tree under ClientAuctionFilter, holding two strings and no nested objects.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One value of an auction product filter: its shown name and sent value.
 */
public class Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilterValue implements JsonSerializable {

    public String showName;
    /**
     * Kept as a raw string; nothing here checks its format or checks it against showName.
     */
    public String value;

    public static Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilterValue deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilterValue.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Wraps several Api_PRODUCT_StockPrice3 entries in one list field named value. This lets a reply
 * covering many products be read in a single ApiJson.read call on this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Sale, stock and price states of several products.
 */
public class Api_PRODUCT_StockPrice3_ArrayResp implements JsonSerializable {

    public List<Api_PRODUCT_StockPrice3> value;

    public static Api_PRODUCT_StockPrice3_ArrayResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_StockPrice3_ArrayResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

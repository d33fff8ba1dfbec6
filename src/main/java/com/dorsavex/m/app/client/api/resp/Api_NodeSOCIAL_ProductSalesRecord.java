/*
 * Holds a sales count, stock and footer text plus a list of raw JSON records, and converts all of
 * it through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Sales record of an art product: the number sold, the stock left, the purchase records and their
 * footer text.
 */
public class Api_NodeSOCIAL_ProductSalesRecord implements JsonSerializable {

    public int salesCount;
    public int stock;
    /**
     * Records stay untyped JsonObject values, so callers read their members by name themselves.
     */
    public List<JsonObject> records;
    public String tailDesc;

    public static Api_NodeSOCIAL_ProductSalesRecord deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ProductSalesRecord.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

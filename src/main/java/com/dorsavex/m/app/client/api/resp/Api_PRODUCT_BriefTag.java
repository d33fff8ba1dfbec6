/*
 * Holds a tag's label and color as plain strings. Api_PRODUCT_StockPrice3 keeps a list of these as
 * tagList2, and each tag is converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Short tag shown on a product.
 */
public class Api_PRODUCT_BriefTag implements JsonSerializable {

    public String label;
    public String color;

    public static Api_PRODUCT_BriefTag deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_BriefTag.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

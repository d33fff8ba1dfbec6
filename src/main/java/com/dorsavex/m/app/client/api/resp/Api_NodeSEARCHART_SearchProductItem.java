/*
 * Converts an art search result item between JSON and Java through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One art product in art search results.
 */
public class Api_NodeSEARCHART_SearchProductItem implements JsonSerializable {

    /**
     * The class declares no fields, so an instance holds no data of its own. deserialize still
     * returns an instance of this class from ApiJson.read.
     */
    public static Api_NodeSEARCHART_SearchProductItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCHART_SearchProductItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

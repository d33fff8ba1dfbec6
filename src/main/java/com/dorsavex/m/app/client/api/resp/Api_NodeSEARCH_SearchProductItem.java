package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One product in search results.
 */
public class Api_NodeSEARCH_SearchProductItem implements JsonSerializable {

    public String trackingEventMore;

    public static Api_NodeSEARCH_SearchProductItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchProductItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

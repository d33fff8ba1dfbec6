/*
 * Converts one page of a brand's products between JSON and Java through ApiJson.read and
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of a brand's products.
 */
public class Api_NodeSEARCH_SearchProductResult implements JsonSerializable {

    /**
     * No fields are declared, so an instance carries no data of its own. deserialize returns
     * whatever ApiJson.read gives for this class.
     */
    public static Api_NodeSEARCH_SearchProductResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchProductResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

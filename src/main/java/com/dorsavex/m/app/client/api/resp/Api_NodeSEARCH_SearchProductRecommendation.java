/*
 * Converts a search's shop recommendation between JSON and Java via ApiJson.read and
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Shop recommended with a product search and the id of its resource.
 */
public class Api_NodeSEARCH_SearchProductRecommendation implements JsonSerializable {

    public Api_NodeSEARCH_SearchShopInfoEntity shopInfoEntity;
    /**
     * A long, unlike the int id inside Api_NodeSEARCH_SearchShopInfoEntity, so the two ids are
     * separate values of different width.
     */
    public long resourceId;

    public static Api_NodeSEARCH_SearchProductRecommendation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchProductRecommendation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Wraps one page of front-category products for JSON. ApiJson.read builds it in deserialize, and
 * ApiJson.write returns it in serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of a front category's products, as the category page shows them.
 */
public class Api_NodeSEARCH_SearchFCategoryV4Result implements JsonSerializable {

    /**
     * Each element is an Api_NodeSEARCH_SearchFCategoryV4Product carrying its own type and cards.
     * The list is null on a new instance.
     */
    public List<Api_NodeSEARCH_SearchFCategoryV4Product> products;

    public static Api_NodeSEARCH_SearchFCategoryV4Result deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchFCategoryV4Result.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

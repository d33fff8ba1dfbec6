/*
 * Reuses every field of the artisan search item and only redeclares the JSON methods.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;

/**
 * One product in search results: the artisan search's product item, sale info, count and shop.
 */
public class Api_NodeSEARCH_SearchProductItem extends Api_NodeSEARCHARTISAN_SearchProductItem {

    /**
     * This static method hides the parent's deserialize rather than overriding it. Passing this
     * class to ApiJson.read makes the result typed as the subclass.
     */
    public static Api_NodeSEARCH_SearchProductItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchProductItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

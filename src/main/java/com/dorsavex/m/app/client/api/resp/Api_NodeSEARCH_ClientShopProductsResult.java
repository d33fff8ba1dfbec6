/*
 * Wraps one page of shop products for JSON, through ApiJson.read in deserialize and ApiJson.write
 * in serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of a shop's products.
 */
public class Api_NodeSEARCH_ClientShopProductsResult implements JsonSerializable {

    /**
     * Items are Api_NodeSEARCH_SearchProductItem, the subclass of the artisan search item, so each
     * carries its sale info, sales count and artisan.
     */
    public List<Api_NodeSEARCH_SearchProductItem> products;

    public static Api_NodeSEARCH_ClientShopProductsResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_ClientShopProductsResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

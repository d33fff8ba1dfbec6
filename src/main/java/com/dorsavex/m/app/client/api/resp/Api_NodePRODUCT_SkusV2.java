/*
 * Carries one sku's data between JSON and Java. deserialize builds an instance from a JsonObject
 * through ApiJson.read, and serialize hands the instance back to ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One sku of a product on the detail page: its option value indexes, sale state, stock and
 * thumbnail.
 */
public class Api_NodePRODUCT_SkusV2 implements JsonSerializable {

    public int skuId;
    /**
     * Held as int positions, not as the option values themselves. On a new instance the array is
     * null until it is set.
     */
    public int[] valueIndexes;
    public boolean onSale;
    public Api_NodePRODUCT_SkuStockInfo skuStockInfo;
    public String thumbnailUrl;

    public static Api_NodePRODUCT_SkusV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_SkusV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

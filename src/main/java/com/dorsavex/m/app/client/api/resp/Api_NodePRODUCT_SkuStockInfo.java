/*
 * Holds one sku's id, stock quantity, stock name and type, converted with ApiJson;
 * Api_NodePRODUCT_Skus nests it as skuStockInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Stock of one sku: the quantity, the stock's name and type.
 */
public class Api_NodePRODUCT_SkuStockInfo implements JsonSerializable {

    public int skuId;
    /**
     * stockQuantity is an int, and nothing here keeps it from going negative.
     */
    public int stockQuantity;
    public String stockName;
    public String type;

    public static Api_NodePRODUCT_SkuStockInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_SkuStockInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one sku for the spec selector, nesting stock, price and customizing types, and converts it
 * with ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One sku of a product for the spec selector: its option value indexes, stock, prices and
 * customizing information.
 */
public class Api_NodePRODUCT_Skus implements JsonSerializable {

    public int skuId;
    /**
     * valueIndexes is a plain int array left null until assigned, and its length and element
     * bounds are not checked here.
     */
    public int[] valueIndexes;
    public String thumbnailUrl;
    public boolean isHighlight;
    /**
     * onSale and isPresale are separate flags, and no rule here links them.
     */
    public boolean onSale;
    public boolean isPresale;
    public Api_NodePRODUCT_SkuStockInfo skuStockInfo;
    public Api_NodePRODUCT_Skus_SkuPriceInfo skuPriceInfo;
    public Api_NodePRODUCT_Skus_CustomizingInfo customizingInfo;

    public static Api_NodePRODUCT_Skus deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_Skus.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

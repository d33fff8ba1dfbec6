/*
 * Gives the stock count of one SKU by id, along with a type string and a stockName string.
 * Api_PRODUCT_FullSpu keeps a list of these as skuStocks.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Stock of one SKU.
 */
public class Api_PRODUCT_SkuStock implements JsonSerializable {

    public int id;
    public int stock;
    public String type;
    public String stockName;

    public static Api_PRODUCT_SkuStock deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_SkuStock.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

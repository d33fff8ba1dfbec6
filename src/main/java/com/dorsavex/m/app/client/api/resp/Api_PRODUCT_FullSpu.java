/*
 * Gathers a complete product view from four nested types. These are the product itself, stock per
 * SKU, the product-level price range, and a StockPrice3 summary. All four are filled by one
 * ApiJson.read call on this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A product with its SKUs, stock and prices.
 */
public class Api_PRODUCT_FullSpu implements JsonSerializable {

    public Api_PRODUCT_Product spu;
    public List<Api_PRODUCT_SkuStock> skuStocks;
    public Api_PRODUCT_SPUPriceInfo priceInfo;
    public Api_PRODUCT_StockPrice3 stockPriceInfo;

    public static Api_PRODUCT_FullSpu deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_FullSpu.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

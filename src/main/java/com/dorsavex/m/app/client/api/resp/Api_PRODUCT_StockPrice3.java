/*
 * Sums up a product's state in one block. It holds an id, an onSale flag, an int stock, a
 * visibility string, a video URL, the price range, indicators, and brief tags in tagList2.
 * Api_PRODUCT_FullSpu, Api_PRODUCT_ProductInfo and Api_PRODUCT_StockPrice3_ArrayResp all embed it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Sale, stock and price state of a product.
 */
public class Api_PRODUCT_StockPrice3 implements JsonSerializable {

    public int id;
    public boolean onSale;
    public int stock;
    public String visibility;
    public String videoUrl;
    public Api_PRODUCT_SPUPriceInfo priceInfo;
    public List<Api_PRODUCT_Indicator> indicatorList;
    public List<Api_PRODUCT_BriefTag> tagList2;

    public static Api_PRODUCT_StockPrice3 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_StockPrice3.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Summarizes a product for lists. It holds an id, several name and title strings, thumbnail and
 * link URLs, an int stock, indicators and a StockPrice3 block. Note that stock here is a separate
 * field from the stock inside stockPriceInfo. Api_PRODUCT_ProductSkuInfo nests this summary as
 * spu.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Summary of a product as shown in product lists.
 */
public class Api_PRODUCT_ProductInfo implements JsonSerializable {

    public int id;
    public String productName;
    public String productName2;
    public String secondTitle;
    public String originalName;
    public String thumbnailUrl;
    public String linkUrl;
    public int stock;
    public List<Api_PRODUCT_Indicator> indicatorList;
    public Api_PRODUCT_StockPrice3 stockPriceInfo;

    public static Api_PRODUCT_ProductInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_ProductInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

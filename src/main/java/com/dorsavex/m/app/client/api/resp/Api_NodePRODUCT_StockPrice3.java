/*
 * Holds a product's stock and price data and converts it both ways. deserialize reads a JsonObject
 * through ApiJson.read and serialize writes the instance through ApiJson.write, with the price
 * info, indicators and tags as nested objects.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Stock and price of a product: price range, sale state, stock, visibility, tags and indicators.
 */
public class Api_NodePRODUCT_StockPrice3 implements JsonSerializable {

    public int id;
    /**
     * Uses the shared Api_PRODUCT_SPUPriceInfo type, the same one Api_NodeProduct_SpuInfoBaseC
     * uses for its spuPriceInfo.
     */
    public Api_PRODUCT_SPUPriceInfo priceInfo;
    public boolean onSale;
    public int stock;
    /**
     * Visibility is a free String, not an enum, so this class checks none of its values.
     */
    public String visibility;
    public List<Api_NodePRODUCT_Indicator> indicatorList;
    public List<Api_NodePRODUCT_BriefTag> tagList2;

    public static Api_NodePRODUCT_StockPrice3 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_StockPrice3.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Builds the ApiCall for "product.getStockPriceV3" for several SPU ids at once and reads the
 * answer as an Api_PRODUCT_StockPrice3_ArrayResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_StockPrice3_ArrayResp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Loads the stock and prices of products.
 */
public class Product_GetStockPriceV3 extends ApiCall<Api_PRODUCT_StockPrice3_ArrayResp> {

    public Product_GetStockPriceV3(int[] spuIds) {
        super("product.getStockPriceV3", 0);
        setOrigin("api-gateway");
        // The ids go as one JSON array string, for example {12, 40} as "[12,40]", and Gson turns a
        // null array into "null".
        params.put("spuIds", new Gson().toJson(spuIds));
    }

    @Override
    protected Api_PRODUCT_StockPrice3_ArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_PRODUCT_StockPrice3_ArrayResp::deserialize);
    }
}

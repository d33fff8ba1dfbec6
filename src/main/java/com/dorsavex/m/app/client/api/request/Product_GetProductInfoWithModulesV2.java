/*
 * Builds the ApiCall for "product.getProductInfoWithModulesV2" for a set of SPU ids, with an
 * optional module list, and reads an Api_PRODUCT_ProductInfo_ArrayResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductInfo_ArrayResp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Loads products with the requested information modules.
 */
public class Product_GetProductInfoWithModulesV2 extends ApiCall<Api_PRODUCT_ProductInfo_ArrayResp> {

    public Product_GetProductInfoWithModulesV2(int[] spuIds, boolean withSoldOut) {
        super("product.getProductInfoWithModulesV2", 0);
        setOrigin("api-gateway");
        // Gson renders the array as JSON text, so {3, 5} becomes "[3,5]" and an empty array
        // becomes "[]".
        params.put("spuIds", new Gson().toJson(spuIds));
        params.put("withSoldOut", String.valueOf(withSoldOut));
    }

    /**
     * Unlike the string setters in the other calls there is no null check, so Gson writes a null
     * list as the text "null".
     */
    public void setModules(List<String> modules) {
        params.put("modules", new Gson().toJson(modules));
    }

    @Override
    protected Api_PRODUCT_ProductInfo_ArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_PRODUCT_ProductInfo_ArrayResp::deserialize);
    }
}

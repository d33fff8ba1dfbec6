/*
 * Builds the ApiCall for "productHttp.getProductDetailV4" for one SPU id and reads the reply as an
 * Api_PRODUCT_FullSpu.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_FullSpu;
import com.google.gson.JsonObject;

/**
 * Loads a product's full SPU information.
 */
public class ProductHttp_GetProductDetailV4 extends ApiCall<Api_PRODUCT_FullSpu> {

    public ProductHttp_GetProductDetailV4(int spuId) {
        super("productHttp.getProductDetailV4", 0);
        setOrigin("api-gateway");
        // String.valueOf turns the id into plain text, for example -7 into "-7", and there is no
        // range check here.
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_PRODUCT_FullSpu getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_PRODUCT_FullSpu::deserialize);
    }
}

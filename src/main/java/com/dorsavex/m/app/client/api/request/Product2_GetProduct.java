/*
 * Builds the ApiCall for "product2.getProduct" for one product id and reads an
 * Api_PRODUCT2_Product.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT2_Product;
import com.google.gson.JsonObject;

/**
 * Loads a product with its SKUs.
 */
public class Product2_GetProduct extends ApiCall<Api_PRODUCT2_Product> {

    public Product2_GetProduct(int productId) {
        super("product2.getProduct", 0);
        setOrigin("api-gateway");
        // The int is sent as decimal text, so 1024 becomes "1024"; as a primitive it is always
        // present, even when it is 0.
        params.put("productId", String.valueOf(productId));
    }

    @Override
    protected Api_PRODUCT2_Product getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_PRODUCT2_Product::deserialize);
    }
}

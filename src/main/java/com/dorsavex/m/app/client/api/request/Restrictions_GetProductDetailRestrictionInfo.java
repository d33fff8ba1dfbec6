/*
 * Builds the ApiCall for "restrictions.getProductDetailRestrictionInfo" for one SPU id and reads
 * an Api_RESTRICTIONS_ProductDetailRestrictionsResponse.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_RESTRICTIONS_ProductDetailRestrictionsResponse;
import com.google.gson.JsonObject;

/**
 * Loads a product's purchase restrictions.
 */
public class Restrictions_GetProductDetailRestrictionInfo extends ApiCall<Api_RESTRICTIONS_ProductDetailRestrictionsResponse> {

    /**
     * Passes 0 as the second superclass argument, as the other product and search lookups do,
     * while the order and payment calls pass 1.
     */
    public Restrictions_GetProductDetailRestrictionInfo(int spuId) {
        super("restrictions.getProductDetailRestrictionInfo", 0);
        setOrigin("api-gateway");
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_RESTRICTIONS_ProductDetailRestrictionsResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_RESTRICTIONS_ProductDetailRestrictionsResponse::deserialize);
    }
}

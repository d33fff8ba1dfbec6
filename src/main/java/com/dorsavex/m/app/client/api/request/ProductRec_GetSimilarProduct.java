/*
 * Builds the ApiCall for "productRec.getSimilarProduct" from an SPU id and a page descriptor, and
 * reads an Api_RECOMMENDATION_RecommendationIPResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCTREC_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_RECOMMENDATION_RecommendationIPResult;
import com.google.gson.JsonObject;

/**
 * Loads one page of products similar to a product.
 */
public class ProductRec_GetSimilarProduct extends ApiCall<Api_RECOMMENDATION_RecommendationIPResult> {

    public ProductRec_GetSimilarProduct(int spuId, Api_PRODUCTREC_PageParameter pageParameter) {
        super("productRec.getSimilarProduct", 0);
        setOrigin("api-gateway");
        // Any failure while serializing, including a NullPointerException from a null
        // pageParameter, is rethrown as a LocalException with SERIALIZE_ERROR, so the constructor
        // never returns a half-built request.
        try {
            params.put("spuId", String.valueOf(spuId));
            // The page descriptor travels as one JSON text value under a single key, not as
            // separate fields.
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_RECOMMENDATION_RecommendationIPResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_RECOMMENDATION_RecommendationIPResult::deserialize);
    }
}

/*
 * Requests the products most similar to one product and reads the reply into the recommendation
 * response. The product id and the count are both fixed at construction.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONREC_SimilarProductRecommendResp;

/**
 * Fetches the products most similar to a product.
 */
public class Node_auctionRec_SimilarProductRecommend extends ApiCall<Api_NodeAUCTIONREC_SimilarProductRecommendResp> {

    public Node_auctionRec_SimilarProductRecommend(String productId, int top) {
        super("node_auctionRec.similarProductRecommend", 0);
        setOrigin("node");
        // A null product id writes no productId parameter.
        if (productId != null) {
            params.put("productId", productId);
        }
        // top is sent as decimal text without checks, so 0 or a negative value is passed on
        // unchanged.
        params.put("top", String.valueOf(top));
    }

    @Override
    protected Api_NodeAUCTIONREC_SimilarProductRecommendResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONREC_SimilarProductRecommendResp::deserialize);
    }
}

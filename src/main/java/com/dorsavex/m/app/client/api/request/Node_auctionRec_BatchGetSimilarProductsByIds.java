/*
 * Requests similar products for several products in one call. Each parameter object is serialized
 * into a single JSON array sent under products. The reply is read into the same recommendation
 * response that the single-product call uses.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONREC_SimilarProductRecommendParams;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONREC_SimilarProductRecommendResp;

import java.util.List;

/**
 * Fetches products similar to each of the given products.
 */
public class Node_auctionRec_BatchGetSimilarProductsByIds extends ApiCall<Api_NodeAUCTIONREC_SimilarProductRecommendResp> {

    public Node_auctionRec_BatchGetSimilarProductsByIds(List<Api_NodeAUCTIONREC_SimilarProductRecommendParams> products) {
        super("node_auctionRec.batchGetSimilarProductsByIds", 0);
        setOrigin("node");
        try {
            // The array keeps the list's iteration order. An empty list yields "[]".
            JsonArray productsArray = new JsonArray();
            for (Api_NodeAUCTIONREC_SimilarProductRecommendParams item : products) {
                // A null list, a null item or any failure of serialize throws inside the try and
                // comes out as LocalException with SERIALIZE_ERROR.
                productsArray.add(item.serialize());
            }
            // The whole list travels as one JSON string, so two items give a two-element array
            // under the single key products.
            params.put("products", productsArray.toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeAUCTIONREC_SimilarProductRecommendResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONREC_SimilarProductRecommendResp::deserialize);
    }
}

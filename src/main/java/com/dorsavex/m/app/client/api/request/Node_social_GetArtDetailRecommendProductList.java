/*
 * Builds the node_social.getArtDetailRecommendProductList request from a result limit and the
 * artwork's product id, and deserializes the reply into the recommend list response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtDetailRecommendProductListResp;
import com.google.gson.JsonObject;

/**
 * Loads the artworks recommended on an artwork's detail page.
 */
public class Node_social_GetArtDetailRecommendProductList extends ApiCall<Api_NodeSOCIAL_GetArtDetailRecommendProductListResp> {

    public Node_social_GetArtDetailRecommendProductList(int limit, int productId) {
        super("node_social.getArtDetailRecommendProductList", 0);
        setOrigin("node");
        // Both ints are always sent as decimal text, so limit 6 for product 1001 gives "6" and
        // "1001".
        params.put("limit", String.valueOf(limit));
        params.put("productId", String.valueOf(productId));
    }

    @Override
    protected Api_NodeSOCIAL_GetArtDetailRecommendProductListResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIAL_GetArtDetailRecommendProductListResp::deserialize);
    }
}

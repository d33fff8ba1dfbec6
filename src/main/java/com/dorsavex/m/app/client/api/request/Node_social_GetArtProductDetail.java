/*
 * Builds the node_social.getArtProductDetail call for one product id, sent with origin "node". The
 * constructor fixes productId, the optional setter adds customizedNftId, and getResult turns the
 * reply's JSON into the detail response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtProductDetailResponse;
import com.google.gson.JsonObject;

/**
 * Loads an artwork's detail.
 */
public class Node_social_GetArtProductDetail extends ApiCall<Api_NodeSOCIAL_GetArtProductDetailResponse> {
    private String customizedNftId;

    public Node_social_GetArtProductDetail(int productId) {
        super("node_social.getArtProductDetail", 0);
        setOrigin("node");
        params.put("productId", String.valueOf(productId));
    }

    public String getCustomizedNftId() {
        return customizedNftId;
    }

    public void setCustomizedNftId(String customizedNftId) {
        this.customizedNftId = customizedNftId;
        // A null id is still kept in the field but adds no parameter, so the request then carries
        // only productId.
        if (customizedNftId != null) {
            params.put("customizedNftId", customizedNftId);
        }
    }

    @Override
    protected Api_NodeSOCIAL_GetArtProductDetailResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIAL_GetArtProductDetailResponse::deserialize);
    }
}

/*
 * Builds the node_product.getSkusV2 request for a product's spu id, with an optional customized
 * NFT id, and deserializes the reply into the SKU response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetSkusResponse;
import com.google.gson.JsonObject;

/**
 * Loads the SKUs, options and prices of a product for the spec picker.
 */
public class Node_product_GetSkusV2 extends ApiCall<Api_NodePRODUCT_GetSkusResponse> {

    public Node_product_GetSkusV2(int spuId) {
        super("node_product.getSkusV2", 0);
        setOrigin("node");
        params.put("spuId", String.valueOf(spuId));
    }

    public void setCustomizedNftId(String customizedNftId) {
        // A null customizedNftId adds nothing, so no customizedNftId entry is written.
        if (customizedNftId != null) {
            params.put("customizedNftId", customizedNftId);
        }
    }

    @Override
    protected Api_NodePRODUCT_GetSkusResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodePRODUCT_GetSkusResponse::deserialize);
    }
}

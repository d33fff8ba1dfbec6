/*
 * Builds the ApiCall for "sharingV2.requestSharing" from a type number and SKU and SPU ids, and
 * reads an Api_SHARINGV2_ProductDrawImageResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_SHARINGV2_ProductDrawImageResp;
import com.google.gson.JsonObject;

/**
 * Draws the share image of a product.
 */
public class SharingV2_RequestSharing extends ApiCall<Api_SHARINGV2_ProductDrawImageResp> {

    public SharingV2_RequestSharing(int type, String skuId, String spuId) {
        super("sharingV2.requestSharing", 0);
        setOrigin("api-gateway");
        // type is an int and is always sent, while the ids are strings and each is dropped when
        // null, so a call may carry either id, both or neither.
        params.put("type", String.valueOf(type));
        if (skuId != null) {
            params.put("skuId", skuId);
        }
        if (spuId != null) {
            params.put("spuId", spuId);
        }
    }

    @Override
    protected Api_SHARINGV2_ProductDrawImageResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SHARINGV2_ProductDrawImageResp::deserialize);
    }
}

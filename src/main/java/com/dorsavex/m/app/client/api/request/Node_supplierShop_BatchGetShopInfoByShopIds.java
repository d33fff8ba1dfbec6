/*
 * Builds the node_supplierShop.batchGetShopInfoByShopIds call from three paging values that the
 * constructor requires and sends as decimal text; for example, offset 20, limit 10 and offsetId 0
 * become "20", "10" and "0". getResult deserializes the reply into the shop info response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse;
import com.google.gson.JsonObject;

/**
 * Loads one page of the shops the logged-in user follows.
 */
public class Node_supplierShop_BatchGetShopInfoByShopIds extends ApiCall<Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse> {

    public Node_supplierShop_BatchGetShopInfoByShopIds(int offset, int limit, int offsetId) {
        super("node_supplierShop.batchGetShopInfoByShopIds", 1);
        setOrigin("node");
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        params.put("offsetId", String.valueOf(offsetId));
    }

    @Override
    protected Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse::deserialize);
    }
}

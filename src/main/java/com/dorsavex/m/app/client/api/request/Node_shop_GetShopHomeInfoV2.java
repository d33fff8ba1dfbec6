/*
 * Builds the node_shop.getShopHomeInfoV2 request from a shop id plus the same shop products
 * parameter the shop products call takes, and deserializes the reply into the shop home response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_ClientShopProductsRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOP_GetShopHomeInfoV2Res;
import com.google.gson.JsonObject;

/**
 * Loads a shop's home page.
 */
public class Node_shop_GetShopHomeInfoV2 extends ApiCall<Api_NodeSHOP_GetShopHomeInfoV2Res> {

    public Node_shop_GetShopHomeInfoV2(int shopId, Api_NodeSEARCH_ClientShopProductsRequestParam param) {
        super("node_shop.getShopHomeInfoV2", 0);
        setOrigin("node");
        try {
            // shopId is stored as decimal text before param is serialized; a null param or a
            // failing serialize throws LocalException with SERIALIZE_ERROR.
            params.put("shopId", String.valueOf(shopId));
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeSHOP_GetShopHomeInfoV2Res getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSHOP_GetShopHomeInfoV2Res::deserialize);
    }
}

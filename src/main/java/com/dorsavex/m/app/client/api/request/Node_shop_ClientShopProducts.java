/*
 * Builds the node_shop.clientShopProducts request from a shop products parameter object and
 * deserializes the reply into the shop products result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_ClientShopProductsRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_ClientShopProductsResult;
import com.google.gson.JsonObject;

/**
 * Loads one page of a shop's products.
 */
public class Node_shop_ClientShopProducts extends ApiCall<Api_NodeSEARCH_ClientShopProductsResult> {

    public Node_shop_ClientShopProducts(Api_NodeSEARCH_ClientShopProductsRequestParam param) {
        super("node_shop.clientShopProducts", 0);
        setOrigin("node");
        try {
            // The object is sent as one param of serialized JSON text; a null param or a failing
            // serialize throws LocalException with SERIALIZE_ERROR.
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeSEARCH_ClientShopProductsResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSEARCH_ClientShopProductsResult::deserialize);
    }
}

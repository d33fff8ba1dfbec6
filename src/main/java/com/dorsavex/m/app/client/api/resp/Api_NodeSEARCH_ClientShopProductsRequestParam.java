/*
 * Converts a shop products query's parameters between JSON and Java, with deserialize using
 * ApiJson.read and serialize using ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Parameters of a shop products or shop home query sent to the gateway.
 */
public class Api_NodeSEARCH_ClientShopProductsRequestParam implements JsonSerializable {

    /**
     * An int that is 0 on a new instance, and stays 0 unless a caller sets it before serialize.
     */
    public int shopId;

    public static Api_NodeSEARCH_ClientShopProductsRequestParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_ClientShopProductsRequestParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

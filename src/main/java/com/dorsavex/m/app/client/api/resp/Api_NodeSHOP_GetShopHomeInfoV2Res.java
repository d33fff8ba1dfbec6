/*
 * Wraps a shop's home data as a nested shop info object plus a service page string, and converts
 * both to and from JSON through ApiJson in one call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Home page of a shop.
 */
public class Api_NodeSHOP_GetShopHomeInfoV2Res implements JsonSerializable {

    /**
     * Nested object that is read and written together with its parent; it is null on a fresh
     * instance.
     */
    public Api_NodeSHOP_ShopInfo shopInfo;
    /** The shop's customer service page; none when the shop offers no service. */
    public String serviceUrl;

    public static Api_NodeSHOP_GetShopHomeInfoV2Res deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSHOP_GetShopHomeInfoV2Res.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries a shop's id, name and follow flag, and converts them to and from JSON through
 * ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A shop: its id, name and whether the user follows it.
 */
public class Api_NodeSHOP_ShopInfo implements JsonSerializable {

    /**
     * A primitive int, so it is never null; a fresh instance holds 0.
     */
    public int shopId;
    public String shopName;
    public boolean followed;

    public static Api_NodeSHOP_ShopInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSHOP_ShopInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

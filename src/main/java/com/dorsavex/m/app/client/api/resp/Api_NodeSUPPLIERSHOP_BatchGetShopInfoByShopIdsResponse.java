/*
 * Declares no fields of its own; deserialize and serialize delegate to ApiJson with this class, so
 * an instance carries no state.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of followed shops.
 */
public class Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse implements JsonSerializable {

    /**
     * Returns a typed instance with no readable fields.
     */
    public static Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

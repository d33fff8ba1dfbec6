/*
 * Has no fields, so a gift activity read from JSON keeps none of its data here, and serialize
 * gives ApiJson an object with nothing to write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A gift activity the cart takes part in.
 */
public class Api_NodeCART_GiftActivityInfo implements JsonSerializable {

    public static Api_NodeCART_GiftActivityInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCART_GiftActivityInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

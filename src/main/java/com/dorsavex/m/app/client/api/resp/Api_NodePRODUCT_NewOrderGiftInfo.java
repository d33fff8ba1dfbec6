/*
 * Wraps an order gift rule kept as an untyped Gson JsonObject, so none of its keys are checked
 * here; ApiJson converts the holder, and callers read the rule's members themselves.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Order gift of a product: the rule of the gift.
 */
public class Api_NodePRODUCT_NewOrderGiftInfo implements JsonSerializable {

    public JsonObject orderGiftRule;

    public static Api_NodePRODUCT_NewOrderGiftInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_NewOrderGiftInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Converts a cart sku replacement request between JSON and Java through ApiJson.read and
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Request body that replaces the sku of a cart item.
 */
public class Api_NodeSHOPPINGCART_ReplaceCartSkuRequest implements JsonSerializable {

    /**
     * The class declares no fields, so the instance handed to ApiJson.write in serialize carries
     * no data of its own.
     */
    public static Api_NodeSHOPPINGCART_ReplaceCartSkuRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSHOPPINGCART_ReplaceCartSkuRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

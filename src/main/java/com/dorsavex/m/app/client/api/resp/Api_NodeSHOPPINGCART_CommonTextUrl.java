/*
 * Converts a cart text-and-link entry between JSON and Java through ApiJson.read and
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A text with a link shown in the shopping cart.
 */
public class Api_NodeSHOPPINGCART_CommonTextUrl implements JsonSerializable {

    /**
     * No fields are declared, so an instance holds no data of its own. The result is typed as this
     * class because the class is passed in.
     */
    public static Api_NodeSHOPPINGCART_CommonTextUrl deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSHOPPINGCART_CommonTextUrl.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

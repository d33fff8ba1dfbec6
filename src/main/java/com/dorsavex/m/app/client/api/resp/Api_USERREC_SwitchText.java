/*
 * Stands for the texts that explain the recommendation switch, but declares no fields, so an
 * instance carries no data beyond its type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Texts that explain the recommendation switch.
 */
public class Api_USERREC_SwitchText implements JsonSerializable {

    /**
     * Round-trips through ApiJson like the other response types.
     */
    public static Api_USERREC_SwitchText deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USERREC_SwitchText.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

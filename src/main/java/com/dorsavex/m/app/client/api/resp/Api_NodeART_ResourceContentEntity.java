/*
 * Maps one art banner resource content between a Gson JsonObject and this type, declaring no
 * fields of its own, so both directions rest entirely on ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One resource content shown in an art banner.
 */
public class Api_NodeART_ResourceContentEntity implements JsonSerializable {

    public static Api_NodeART_ResourceContentEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeART_ResourceContentEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries one resource id and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Content of one resource position.
 */
public class Api_NodeURDM_ResourceContentEntity implements JsonSerializable {

    public String resourceId;

    /**
     * Returns whatever ApiJson.read yields for this class literal, so a renamed class must update
     * the literal too.
     */
    public static Api_NodeURDM_ResourceContentEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeURDM_ResourceContentEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

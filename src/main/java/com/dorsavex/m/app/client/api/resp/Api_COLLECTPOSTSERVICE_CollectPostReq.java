/*
 * Request with the same id and collectType pair as CheckUserCollectItem plus a boolean collect
 * flag, sent through serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Collects an item for the current user, or removes it when collect is false.
 */
public class Api_COLLECTPOSTSERVICE_CollectPostReq implements JsonSerializable {

    public int id;
    public String collectType;
    /**
     * A new instance holds false, so set this flag explicitly.
     */
    public boolean collect;

    public static Api_COLLECTPOSTSERVICE_CollectPostReq deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COLLECTPOSTSERVICE_CollectPostReq.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

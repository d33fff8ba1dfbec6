/*
 * Query item that pairs an int id with a collectType string. Its answer type is
 * Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An item whose collected state is asked for the current user.
 */
public class Api_COLLECTPOSTSERVICE_CheckUserCollectItem implements JsonSerializable {

    public int id;
    /**
     * A free string; this class does not limit it to any set of values.
     */
    public String collectType;

    public static Api_COLLECTPOSTSERVICE_CheckUserCollectItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COLLECTPOSTSERVICE_CheckUserCollectItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

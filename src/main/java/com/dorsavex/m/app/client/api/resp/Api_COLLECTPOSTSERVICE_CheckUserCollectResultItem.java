/*
 * Answer element that holds one boolean, collect. It has no id field, so the answer itself does
 * not say which item it belongs to.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Whether the current user has collected an item.
 */
public class Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem implements JsonSerializable {

    /**
     * false on a new instance.
     */
    public boolean collect;

    public static Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

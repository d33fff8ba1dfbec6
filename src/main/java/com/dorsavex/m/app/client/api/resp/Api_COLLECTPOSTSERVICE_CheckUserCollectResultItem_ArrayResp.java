/*
 * Wraps a list of CheckUserCollectResultItem in a field named value, the same shape Api_BoolResp
 * uses for a boolean.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A list of collected-state answers, one per item asked.
 */
public class Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp implements JsonSerializable {

    /**
     * Null on a new instance. The elements carry no id, so they can only be paired with the items
     * asked by their position.
     */
    public List<Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem> value;

    public static Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

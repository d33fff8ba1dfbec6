/*
 * Wraps one list of Api_DynamicEntity items and converts to and from a Gson JsonObject through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Entities sent to refill a recommendation feed after a dislike.
 */
public class Api_NodeUSERREC_dislikeEntityAndRefill_Resp implements JsonSerializable {

    /**
     * Left null until assigned, so a reader handles null as well as an empty list.
     */
    public List<Api_DynamicEntity> dynamicEntityList;

    public static Api_NodeUSERREC_dislikeEntityAndRefill_Resp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSERREC_dislikeEntityAndRefill_Resp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

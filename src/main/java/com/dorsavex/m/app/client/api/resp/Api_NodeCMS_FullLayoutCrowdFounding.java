/*
 * Declares no fields; deserialize turns a JsonObject into this class through ApiJson.read, and
 * serialize turns the instance back through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A crowdfunding half of a composition module.
 */
public class Api_NodeCMS_FullLayoutCrowdFounding implements JsonSerializable {

    public static Api_NodeCMS_FullLayoutCrowdFounding deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_FullLayoutCrowdFounding.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

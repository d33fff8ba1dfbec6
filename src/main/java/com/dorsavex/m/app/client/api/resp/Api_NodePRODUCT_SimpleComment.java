/*
 * Declares no fields, so it exposes no comment data to callers; it defines only deserialize, which
 * hands the json to ApiJson.read, and serialize, which hands this object to ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One product comment shown in the comment list.
 */
public class Api_NodePRODUCT_SimpleComment implements JsonSerializable {

    public static Api_NodePRODUCT_SimpleComment deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_SimpleComment.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

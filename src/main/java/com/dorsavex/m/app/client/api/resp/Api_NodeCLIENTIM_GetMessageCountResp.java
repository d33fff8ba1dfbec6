/*
 * Declares no fields of its own, so it only supplies the ApiJson round trip: deserialize reads a
 * JsonObject into this class and serialize writes the instance back out.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Counts of the user's messages.
 */
public class Api_NodeCLIENTIM_GetMessageCountResp implements JsonSerializable {

    public static Api_NodeCLIENTIM_GetMessageCountResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCLIENTIM_GetMessageCountResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

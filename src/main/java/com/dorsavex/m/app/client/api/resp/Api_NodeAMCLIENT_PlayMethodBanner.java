/*
 * Has no fields, so an instance carries only its type; it is the banner of
 * Api_NodeAMCLIENT_SpuCollectThumbSpecificVO and converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Banner of an activity play method.
 */
public class Api_NodeAMCLIENT_PlayMethodBanner implements JsonSerializable {

    public static Api_NodeAMCLIENT_PlayMethodBanner deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAMCLIENT_PlayMethodBanner.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Declares no fields, so it only supplies the ApiJson round trip: deserialize reads a JsonObject
 * into this class, and serialize writes it back.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One icon of an icon slider.
 */
public class Api_NodeCMS_IconConfigInfo implements JsonSerializable {

    public static Api_NodeCMS_IconConfigInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_IconConfigInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

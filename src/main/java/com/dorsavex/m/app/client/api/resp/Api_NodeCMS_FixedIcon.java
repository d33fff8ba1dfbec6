/*
 * Declares no fields, so this type only supplies the JsonSerializable round trip through
 * ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A fixed icon shown on a page.
 */
public class Api_NodeCMS_FixedIcon implements JsonSerializable {

    public static Api_NodeCMS_FixedIcon deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_FixedIcon.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

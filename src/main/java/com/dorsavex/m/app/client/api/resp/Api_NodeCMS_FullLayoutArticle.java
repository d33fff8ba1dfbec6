/*
 * Keeps one type string and converts through ApiJson; of the FullLayout classes here, it is the
 * only one that declares a field.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An article half of a composition module.
 */
public class Api_NodeCMS_FullLayoutArticle implements JsonSerializable {

    public String type;

    public static Api_NodeCMS_FullLayoutArticle deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_FullLayoutArticle.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

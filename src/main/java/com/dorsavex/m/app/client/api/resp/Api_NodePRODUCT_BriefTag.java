/*
 * A short product tag: its label text and its colour as a string.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A short tag of a product with its colour.
 */
public class Api_NodePRODUCT_BriefTag implements JsonSerializable {

    public String label;
    /**
     * Kept as a String; this type does not parse it into a colour.
     */
    public String color;

    public static Api_NodePRODUCT_BriefTag deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_BriefTag.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

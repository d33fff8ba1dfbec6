/*
 * Holds a tag icon url and two colour strings, and converts them to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Tag icon of an art product's sale activity with its background colours.
 */
public class Api_NodeSOCIAL_ArtActivityInfo_ActivityTag implements JsonSerializable {

    public String url;
    /**
     * Shares its name with a colour field of the parent activity, but the two are separate fields
     * and nothing here links them.
     */
    public String warmBgColor;
    public String startBgColor;

    public static Api_NodeSOCIAL_ArtActivityInfo_ActivityTag deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtActivityInfo_ActivityTag.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

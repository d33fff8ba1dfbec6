/*
 * Describes a live room activity by an int id and three strings, and converts them to and from
 * JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Activity of a live room: its id, name, type and venue page link.
 */
public class Api_NodeSOCIAL_LiveVideoActiveInfo implements JsonSerializable {

    /**
     * A primitive, so a fresh instance holds 0 rather than null.
     */
    public int amActivityId;
    public String activityName;
    public String type;
    public String venuePageLinkUrl;

    public static Api_NodeSOCIAL_LiveVideoActiveInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_LiveVideoActiveInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries one room number string and converts through ApiJson in both directions.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Names the live room whose start reminder is added or cancelled.
 */
public class Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest implements JsonSerializable {

    /**
     * Kept as a String, so leading zeros or non-digit characters survive unchanged; it is null on
     * a new instance.
     */
    public String roomNo;

    public static Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds an int id and a content string, both converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One announcement shown to the user.
 */
public class Api_NEWANNOUNCEMENT_AnnouncementClientEntity implements JsonSerializable {

    /**
     * A primitive int, so a new instance has id 0 rather than null, and here 0 cannot be told
     * apart from an unset id.
     */
    public int announcementId;
    public String content;

    public static Api_NEWANNOUNCEMENT_AnnouncementClientEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWANNOUNCEMENT_AnnouncementClientEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

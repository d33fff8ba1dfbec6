/*
 * Holds a rows list of Api_NEWANNOUNCEMENT_AnnouncementClientEntity and converts through ApiJson;
 * unlike the message box page result it has no total count, so this object alone cannot tell how
 * far paging has gone.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The announcements of a channel.
 */
public class Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult implements JsonSerializable {

    public List<Api_NEWANNOUNCEMENT_AnnouncementClientEntity> rows;

    public static Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

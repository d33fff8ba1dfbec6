/*
 * Builds a parameterless gateway lookup of the app-wide announcements and reads the reply as an
 * Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult; no page parameters are sent.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult;

/**
 * Fetches the announcements shown across the app.
 */
public class NewAnnouncement_GetGlobalAnnouncementInfo extends ApiCall<Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult> {

    public NewAnnouncement_GetGlobalAnnouncementInfo() {
        super("newAnnouncement.getGlobalAnnouncementInfo", 0);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult getResult(JsonObject jsonObject) {
        // The response object is handed whole to the result type's deserialize through read.
        return read(jsonObject, Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult::deserialize);
    }
}

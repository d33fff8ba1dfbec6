/*
 * Holds a room's title, its page link and a nested Api_LIVEVIDEO_AnchorInfo, and converts through
 * ApiJson; anchor is null on a new instance, so reading anchor.logo needs a null check.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Another live room that is on air, offered when the user leaves a room.
 */
public class Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo implements JsonSerializable {

    public String title;
    public String pageLink;
    public Api_LIVEVIDEO_AnchorInfo anchor;

    public static Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the anchor's logo string and converts through ApiJson; it is nested as the anchor field of
 * Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The anchor of a live room.
 */
public class Api_LIVEVIDEO_AnchorInfo implements JsonSerializable {

    public String logo;

    public static Api_LIVEVIDEO_AnchorInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_LIVEVIDEO_AnchorInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

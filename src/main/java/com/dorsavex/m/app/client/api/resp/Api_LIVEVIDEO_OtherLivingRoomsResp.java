/*
 * Outer level of a two-level structure: roomList holds
 * Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo entries, each carrying its own
 * Api_LIVEVIDEO_AnchorInfo, and ApiJson is handed the outer object.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The other live rooms on air.
 */
public class Api_LIVEVIDEO_OtherLivingRoomsResp implements JsonSerializable {

    public List<Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo> roomList;

    public static Api_LIVEVIDEO_OtherLivingRoomsResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_LIVEVIDEO_OtherLivingRoomsResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

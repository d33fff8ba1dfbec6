/*
 * Holds a host's userId, nickname and logo; Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo carries it
 * as anchor, and conversion goes through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The host of a live room.
 */
public class Api_NodeLIVEVIDEO_LiveRoomInfo_Anchor implements JsonSerializable {

    /**
     * userId is a long, so it doesn't fit in an int field without narrowing.
     */
    public long userId;
    public String nickname;
    public String logo;

    public static Api_NodeLIVEVIDEO_LiveRoomInfo_Anchor deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeLIVEVIDEO_LiveRoomInfo_Anchor.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

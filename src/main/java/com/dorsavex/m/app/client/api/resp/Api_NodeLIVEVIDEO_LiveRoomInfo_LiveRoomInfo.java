/*
 * Holds a room's roomNo, title, status, notice and stream URL as strings, the host as an
 * Api_NodeLIVEVIDEO_LiveRoomInfo_Anchor, and a list of related posts.
 * Api_NodeLIVEVIDEO_LiveRoomInfo nests it as liveRoomInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A live room: number, title, state, host and related posts.
 */
public class Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo implements JsonSerializable {

    public String roomNo;
    public String title;
    /**
     * status is a plain string, and this class enforces no set of values for it.
     */
    public String status;
    public Api_NodeLIVEVIDEO_LiveRoomInfo_Anchor anchor;
    public List<Api_NodeLIVEVIDEO_LiveRoomInfo_RelatedPost> relatedPostList;
    public String liveStreamUrl;
    public String notice;

    public static Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

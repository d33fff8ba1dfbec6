/*
 * Builds the node_liveVideo.getLiveRoomInfo request from a room number and deserializes the reply
 * into the live room info type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LiveRoomInfo;

/**
 * Fetches a shopping live room: the room, its products, its activities and the product on air.
 */
public class Node_liveVideo_GetLiveRoomInfo extends ApiCall<Api_NodeLIVEVIDEO_LiveRoomInfo> {

    public Node_liveVideo_GetLiveRoomInfo(String roomNo) {
        super("node_liveVideo.getLiveRoomInfo", 0);
        setOrigin("node");
        // A null room number leaves the roomNo param out entirely rather than storing a null
        // value.
        if (roomNo != null) {
            params.put("roomNo", roomNo);
        }
    }

    @Override
    protected Api_NodeLIVEVIDEO_LiveRoomInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeLIVEVIDEO_LiveRoomInfo::deserialize);
    }
}

/*
 * Groups auction activity cards under one header for the channel page. The group itself holds only
 * the header and the card list, and each card brings its own live room and schedules, so reading
 * one group builds the whole nested tree.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A group of auction activities on the auction channel page, under its header.
 */
public class Api_NodeAUCTIONCLIENT_AuctionActivityGroup implements JsonSerializable {

    public Api_NodeAUCTIONCLIENT_AuctionActivityGroupHeader header;
    /**
     * Each element is a full activity card, and its nested objects are read with it, not by a
     * separate call.
     */
    public List<Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3> activityList;

    public static Api_NodeAUCTIONCLIENT_AuctionActivityGroup deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionActivityGroup.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

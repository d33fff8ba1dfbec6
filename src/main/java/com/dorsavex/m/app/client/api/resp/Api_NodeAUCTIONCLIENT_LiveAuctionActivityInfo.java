/*
 * Describes the activity running in a live room, with its state and its started and total lot
 * counts, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The auction activity running in a live room, with its lot counts.
 */
public class Api_NodeAUCTIONCLIENT_LiveAuctionActivityInfo implements JsonSerializable {

    public int amActivityId;
    public String activityName;
    public String liveRoomNo;
    public String conversationGroupId;
    /**
     * With startedLotQuantity 3 and totalLotQuantity 10, seven lots have not yet started; both are
     * plain ints.
     */
    public int startedLotQuantity;
    public int totalLotQuantity;
    /**
     * String state, compared as text.
     */
    public String activityState;

    public static Api_NodeAUCTIONCLIENT_LiveAuctionActivityInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LiveAuctionActivityInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

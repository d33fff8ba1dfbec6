/*
 * Describes one activity card on the channel page. It links downward to a live room and to a list
 * of schedules, each schedule holding brief lot entries, so one card read through ApiJson carries
 * three levels of nested objects.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Card of an auction activity on the auction channel page, with its schedules.
 */
public class Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3 implements JsonSerializable {

    public int amActivityId;
    public String amActivityName;
    public String description;
    public String activityState;
    public String auctionWay;
    public String horizontalColor;
    public String liveStatusDesc;
    /**
     * pv and lotQuantity are primitive ints, so they read 0 rather than null when unset.
     */
    public int pv;
    public int lotQuantity;
    /**
     * Single room object, unlike the venue detail type, which holds a list of rooms.
     */
    public Api_NodeAUCTIONCLIENT_LiveRoomInfo liveRoomInfo;
    /**
     * Each schedule carries its own lot briefs and countdown.
     */
    public List<Api_NodeAUCTIONCLIENT_AuctionActivityInfo_ScheduleBriefInfoNodeV2> scheduleBriefInfoList;

    public static Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

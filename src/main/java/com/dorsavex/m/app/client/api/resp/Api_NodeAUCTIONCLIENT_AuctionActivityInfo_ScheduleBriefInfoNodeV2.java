/*
 * Holds one schedule of an activity with its lot briefs and a millisecond countdown, converted
 * through ApiJson; for example, a countdown of 90000 means 90 seconds, shown as 1 min 30 s.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One schedule of an auction activity with its lots.
 */
public class Api_NodeAUCTIONCLIENT_AuctionActivityInfo_ScheduleBriefInfoNodeV2 implements JsonSerializable {

    /**
     * Brief lot entries of this schedule, each with ids, a thumbnail and a recommended reason.
     */
    public List<Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2> lotAuctionInfoBriefList;
    /**
     * Display name of the schedule, paired with the countdown below.
     */
    public String scheduleName;
    /** Milliseconds left to the schedule's end (bidding) or start (preview). */
    public long countdown;

    public static Api_NodeAUCTIONCLIENT_AuctionActivityInfo_ScheduleBriefInfoNodeV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionActivityInfo_ScheduleBriefInfoNodeV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries the basic facts of one auction activity as public fields that are handed to ApiJson for
 * reading from and writing to a Gson JsonObject. The static deserialize builds an instance from
 * JSON, while serialize is the instance method required by JsonSerializable.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * Basic facts of an auction activity: name, state, times and links.
 */
public class Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo implements JsonSerializable {

    /**
     * Primitive int, so it can never be null; 0 is the only value it can show when nothing was
     * set.
     */
    public int amActivityId;
    public String amActivityName;
    public String activityState;
    public String auctionWay;
    public String auctionNotice;
    public String conversationGroupId;
    public String liveRoomNo;
    public Date startTime;
    public Date endTime;
    public String venuePageUrl;
    /**
     * Primitive boolean, so an unset value reads as false rather than null.
     */
    public boolean dailyActivity;
    public String bidRulesUrl;

    public static Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

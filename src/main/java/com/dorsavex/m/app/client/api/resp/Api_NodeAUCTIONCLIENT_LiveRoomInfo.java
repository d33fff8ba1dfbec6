/*
 * Holds one live room as strings and a reminder flag: page link, room numbers, covers, status and
 * stream addresses, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A live room of an auction: its page, stream addresses and the user's reminder.
 */
public class Api_NodeAUCTIONCLIENT_LiveRoomInfo implements JsonSerializable {

    public String pageLink;
    /**
     * Primitive boolean, so it reads false when unset.
     */
    public boolean isSetRemind;
    /**
     * liveRoomNo, roomNo and xcxRoomNo are three separate strings, and none is derived from
     * another.
     */
    public String liveRoomNo;
    public String roomNo;
    public String xcxRoomNo;
    public String horizontalCoverImgUrl;
    public String verticalCoverImgUrl;
    public String status;
    public String playWay;
    /**
     * Six stream URLs cover three qualities, Flue, Stand and High, each in an HLS form and an FLV
     * form.
     */
    public String liveStreamUrlFlueHLS;
    public String liveStreamUrlStandHLS;
    public String liveStreamUrlHighHLS;
    public String liveStreamUrlFlueFLV;
    public String liveStreamUrlStandFLV;
    public String liveStreamUrlHighFLV;
    /**
     * Kept as a string, separate from the six URL fields.
     */
    public String sharpness;

    public static Api_NodeAUCTIONCLIENT_LiveRoomInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LiveRoomInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds four strings on an order's delivery progress, and converts to and from a Gson JsonObject
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Logistics news of an order awaiting receipt: time, image, state and text.
 */
public class Api_NodeUSER_UserCenterLogisticsInfo implements JsonSerializable {

    /**
     * The time is kept as a string, not a Date, so it is neither parsed nor compared here.
     */
    public String logisticsTime;
    public String img;
    public String logisticsState;
    public String logisticsText;

    public static Api_NodeUSER_UserCenterLogisticsInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSER_UserCenterLogisticsInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a sale activity's status, times, colours and a nested tag object, and converts all of them
 * to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * Sale activity of an art product: its status (WARM, START, END), promotion type, start and end
 * time, colours and tag.
 */
public class Api_NodeSOCIAL_ArtActivityInfo implements JsonSerializable {

    /**
     * A string, not an enum, so the type itself admits any value besides those named above.
     */
    public String activityStatus;
    public String activityPromotionType;
    /**
     * java.util.Date is mutable and exposed directly, so changing the returned object changes this
     * instance.
     */
    public Date startTime;
    public Date endTime;
    public String warmBgColor;
    public String startBgColor;
    public Api_NodeSOCIAL_ArtActivityInfo_ActivityTag activityTag;

    public static Api_NodeSOCIAL_ArtActivityInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtActivityInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

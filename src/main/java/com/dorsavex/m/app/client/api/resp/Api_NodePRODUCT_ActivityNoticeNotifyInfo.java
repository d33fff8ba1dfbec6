/*
 * Holds a reminder for a product's coming activity: the play type, activity and product ids, tip
 * text, whether the user set it, and the start time.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * Reminder for a product's coming activity and whether the user has set it.
 */
public class Api_NodePRODUCT_ActivityNoticeNotifyInfo implements JsonSerializable {

    public String playmethodType;
    public int amActivityId;
    public int spuId;
    public String advanceTip;
    /**
     * Primitive, so false when unset.
     */
    public boolean hasSetNotify;
    /**
     * A java.util.Date, so how the JSON value becomes a Date rests on ApiJson; Date is mutable, so
     * copy it before changing it.
     */
    public Date startTime;

    public static Api_NodePRODUCT_ActivityNoticeNotifyInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ActivityNoticeNotifyInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

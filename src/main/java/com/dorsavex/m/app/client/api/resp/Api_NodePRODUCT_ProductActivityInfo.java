/*
 * Holds an activity's id, rule text and link for a product gift, converted with ApiJson; url is a
 * plain string with no check here.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Activity a product gift belongs to: its id, rule text and link.
 */
public class Api_NodePRODUCT_ProductActivityInfo implements JsonSerializable {

    /**
     * activityId is an int that stays 0 until a value is assigned.
     */
    public int activityId;
    public String ruleDesc;
    public String url;

    public static Api_NodePRODUCT_ProductActivityInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductActivityInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the days as a list of Api_NodeFOOTPRINTS_DayFootprints in rows; Api_NodeFOOTPRINTS_Resp
 * carries it as userFootprints.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The user's viewed products, grouped by day.
 */
public class Api_NodeFOOTPRINTS_UserFootprints implements JsonSerializable {

    public List<Api_NodeFOOTPRINTS_DayFootprints> rows;

    public static Api_NodeFOOTPRINTS_UserFootprints deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeFOOTPRINTS_UserFootprints.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

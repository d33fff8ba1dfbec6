/*
 * Groups viewed items under one viewTime string, each entry being an
 * Api_Node_UserFootPrintsProductIPInfoList; Api_NodeFOOTPRINTS_UserFootprints lists these days in
 * rows.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The products the user viewed on one day.
 */
public class Api_NodeFOOTPRINTS_DayFootprints implements JsonSerializable {

    /**
     * viewTime is kept as a string; nothing in this class parses it.
     */
    public String viewTime;
    public List<Api_Node_UserFootPrintsProductIPInfoList> viewList;

    public static Api_NodeFOOTPRINTS_DayFootprints deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeFOOTPRINTS_DayFootprints.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

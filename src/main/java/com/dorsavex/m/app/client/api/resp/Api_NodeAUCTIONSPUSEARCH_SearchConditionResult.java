/*
 * Has no fields, so no search conditions from the JSON are kept, and serialize hands ApiJson an
 * object carrying no data.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Conditions offered for searching an auction activity.
 */
public class Api_NodeAUCTIONSPUSEARCH_SearchConditionResult implements JsonSerializable {

    public static Api_NodeAUCTIONSPUSEARCH_SearchConditionResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_SearchConditionResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

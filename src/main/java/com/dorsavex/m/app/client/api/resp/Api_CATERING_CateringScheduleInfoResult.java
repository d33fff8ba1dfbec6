/*
 * Catering schedule reply type that declares no fields of its own; both methods hand data to
 * ApiJson with this class as the target type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Catering schedule information.
 */
public class Api_CATERING_CateringScheduleInfoResult implements JsonSerializable {

    /**
     * Typed entry point from a parsed JsonObject.
     */
    public static Api_CATERING_CateringScheduleInfoResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_CATERING_CateringScheduleInfoResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

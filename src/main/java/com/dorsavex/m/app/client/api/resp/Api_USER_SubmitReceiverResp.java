/*
 * Stands for the answer to submitting customs clearance details, but declares no fields, so an
 * instance carries no data beyond its type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to submitting customs clearance details.
 */
public class Api_USER_SubmitReceiverResp implements JsonSerializable {

    /**
     * Builds an instance through ApiJson.read.
     */
    public static Api_USER_SubmitReceiverResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_SubmitReceiverResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

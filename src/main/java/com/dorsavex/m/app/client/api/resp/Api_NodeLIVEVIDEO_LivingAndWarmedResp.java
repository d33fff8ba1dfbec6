/*
 * Stands for the answer listing live rooms on air and about to start; it declares no fields, so
 * both conversions just pass the class or the instance to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Live rooms now on air and those about to start.
 */
public class Api_NodeLIVEVIDEO_LivingAndWarmedResp implements JsonSerializable {

    /**
     * Static counterpart of serialize: the JsonObject and this class go straight to ApiJson.read.
     */
    public static Api_NodeLIVEVIDEO_LivingAndWarmedResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeLIVEVIDEO_LivingAndWarmedResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

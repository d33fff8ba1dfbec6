/*
 * Declares no fields, so an instance carries only its type; both conversions are delegated to
 * ApiJson with this class literal.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Compensation after-sale form of an order, rendered before it is submitted.
 */
public class Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse implements JsonSerializable {

    public static Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

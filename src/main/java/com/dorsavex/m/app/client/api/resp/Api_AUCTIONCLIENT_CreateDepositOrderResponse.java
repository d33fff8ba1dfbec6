/*
 * Reply to creating a deposit order, mapped through ApiJson. It holds an isActivityFinished flag
 * and the cashier link.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to creating an auction deposit order.
 */
public class Api_AUCTIONCLIENT_CreateDepositOrderResponse implements JsonSerializable {

    /**
     * A primitive, so it reads false unless set; the link beside it may be null.
     */
    public boolean isActivityFinished;
    /** Where the deposit is paid (the cashier). */
    public String link;

    public static Api_AUCTIONCLIENT_CreateDepositOrderResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_CreateDepositOrderResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

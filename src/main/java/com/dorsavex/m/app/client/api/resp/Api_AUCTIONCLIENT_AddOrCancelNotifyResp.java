/*
 * Answer to switching an auction lot reminder, read and written through ApiJson. It holds a
 * success flag and a notifyDesc text, and the one type serves both adding and cancelling.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Outcome of turning an auction lot reminder on or off.
 */
public class Api_AUCTIONCLIENT_AddOrCancelNotifyResp implements JsonSerializable {

    public boolean success;
    /**
     * Nothing here sets a default, so this may be null.
     */
    public String notifyDesc;

    public static Api_AUCTIONCLIENT_AddOrCancelNotifyResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_AddOrCancelNotifyResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

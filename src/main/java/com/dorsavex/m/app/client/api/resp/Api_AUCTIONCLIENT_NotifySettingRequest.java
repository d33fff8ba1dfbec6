/*
 * Request that carries an activity id, a SKU id and a boolean flag. It is sent by filling the
 * public fields and calling serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Turns the reminder for an auction lot on or off.
 */
public class Api_AUCTIONCLIENT_NotifySettingRequest implements JsonSerializable {

    public int amActivityId;
    public int skuId;
    /**
     * A new instance holds false here, so set it explicitly when true is meant.
     */
    public boolean addNotify;

    public static Api_AUCTIONCLIENT_NotifySettingRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_NotifySettingRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

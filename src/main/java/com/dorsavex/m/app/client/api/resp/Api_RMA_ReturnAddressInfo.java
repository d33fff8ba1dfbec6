/*
 * Declares no fields. Conversion both ways is handed to ApiJson, with this class given as the
 * target type when reading.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Address that returned goods are sent to. No file reads its fields.
 */
public class Api_RMA_ReturnAddressInfo implements JsonSerializable {

    public static Api_RMA_ReturnAddressInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_RMA_ReturnAddressInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Has no fields, so an instance carries no data; both conversions go through ApiJson with this
 * class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Brief after-sale record.
 */
public class Api_NEWRMACSIDE_LiteRma implements JsonSerializable {

    public static Api_NEWRMACSIDE_LiteRma deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWRMACSIDE_LiteRma.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

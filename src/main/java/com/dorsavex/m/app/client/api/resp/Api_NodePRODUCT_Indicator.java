/*
 * Carries one product indicator as a single type string, read from and written to JSON through
 * ApiJson; deserialize and serialize are the only conversion paths, and the class keeps no state
 * besides the field.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Indicator of a product, such as VIDEO or GROUPBUY.
 */
public class Api_NodePRODUCT_Indicator implements JsonSerializable {

    public String type;

    public static Api_NodePRODUCT_Indicator deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_Indicator.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

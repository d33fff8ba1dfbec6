/*
 * Stands for the layer describing a coming activity; it declares no fields, and its role comes
 * from ActivityNoticeInfo's reference to it and the ApiJson calls.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Layer on the product page describing a coming activity.
 */
public class Api_NodePRODUCT_ActivityNoticeLayer implements JsonSerializable {

    public static Api_NodePRODUCT_ActivityNoticeLayer deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ActivityNoticeLayer.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

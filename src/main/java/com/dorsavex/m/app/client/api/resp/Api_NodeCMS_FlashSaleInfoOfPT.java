/*
 * No fields are declared here; deserialize and serialize simply delegate to ApiJson, with this
 * class as the target type when reading.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A flash sale shown in a time-limited module.
 */
public class Api_NodeCMS_FlashSaleInfoOfPT implements JsonSerializable {

    public static Api_NodeCMS_FlashSaleInfoOfPT deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_FlashSaleInfoOfPT.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

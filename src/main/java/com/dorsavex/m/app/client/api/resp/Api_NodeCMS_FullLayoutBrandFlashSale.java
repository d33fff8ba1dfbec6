/*
 * Declares no fields; like the other empty FullLayout classes, it only pairs deserialize through
 * ApiJson.read with serialize through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A brand flash sale half of a composition module.
 */
public class Api_NodeCMS_FullLayoutBrandFlashSale implements JsonSerializable {

    public static Api_NodeCMS_FullLayoutBrandFlashSale deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_FullLayoutBrandFlashSale.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

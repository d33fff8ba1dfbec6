/*
 * Declares no fields, so it adds nothing beyond the usual pair: deserialize reads through
 * ApiJson.read and serialize writes through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A brand flash sale shown in a brand slider.
 */
public class Api_NodeCMS_BrandFlashSale implements JsonSerializable {

    public static Api_NodeCMS_BrandFlashSale deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_BrandFlashSale.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

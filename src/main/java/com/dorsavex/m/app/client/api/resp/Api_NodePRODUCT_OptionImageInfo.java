/*
 * Declares no fields, so it exposes no JSON members to callers; code can only test whether
 * Api_NodePRODUCT_ProductDetail.optionImageInfo is null.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Option image shown next to the selected spec on the product detail page.
 */
public class Api_NodePRODUCT_OptionImageInfo implements JsonSerializable {

    public static Api_NodePRODUCT_OptionImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_OptionImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

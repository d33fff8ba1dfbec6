/*
 * Stands for a reply listing product summaries, yet it declares no fields of its own. Conversion
 * in both directions goes through ApiJson with this class as the type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A list of product summaries.
 */
public class Api_PRODUCT_ProductInfo_ArrayResp implements JsonSerializable {

    public static Api_PRODUCT_ProductInfo_ArrayResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_ProductInfo_ArrayResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

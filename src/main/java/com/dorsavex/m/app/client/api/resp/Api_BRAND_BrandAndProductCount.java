/*
 * Reply type with no declared fields of its own; its two methods pass the JsonObject or this
 * instance to ApiJson with this class as the type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A brand together with the count of its products.
 */
public class Api_BRAND_BrandAndProductCount implements JsonSerializable {

    /**
     * Typed entry point from a parsed JsonObject.
     */
    public static Api_BRAND_BrandAndProductCount deserialize(JsonObject json) {
        return ApiJson.read(json, Api_BRAND_BrandAndProductCount.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Has no fields, so an instance carries only its type; serialize and deserialize both delegate to
 * ApiJson with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Filters for the artisan category information query.
 */
public class Api_NodeARTISAN_GetArtisanCategoryInfoFilterParams implements JsonSerializable {

    public static Api_NodeARTISAN_GetArtisanCategoryInfoFilterParams deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeARTISAN_GetArtisanCategoryInfoFilterParams.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

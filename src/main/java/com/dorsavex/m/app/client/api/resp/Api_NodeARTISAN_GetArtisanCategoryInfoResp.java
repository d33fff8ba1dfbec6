/*
 * Declares no fields, so an instance carries nothing but its type; both conversion directions go
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Artisan category information.
 */
public class Api_NodeARTISAN_GetArtisanCategoryInfoResp implements JsonSerializable {

    public static Api_NodeARTISAN_GetArtisanCategoryInfoResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeARTISAN_GetArtisanCategoryInfoResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

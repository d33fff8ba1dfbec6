/*
 * Wraps a search condition for artisan products so it can travel as JSON. The class has no fields,
 * and ApiJson does all the conversion.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Search condition for the products of artisans.
 */
public class Api_SEARCHARTISAN_FCatV4ArtisanProductSearchParam implements JsonSerializable {

    public static Api_SEARCHARTISAN_FCatV4ArtisanProductSearchParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCHARTISAN_FCatV4ArtisanProductSearchParam.class);
    }

    /**
     * Passes this instance to ApiJson.write to produce its JSON form.
     */
    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

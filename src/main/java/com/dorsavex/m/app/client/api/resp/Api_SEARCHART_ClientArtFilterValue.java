/*
 * Carries one selectable filter value as its showName, value and prefixColor strings. It is
 * converted to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One value of an artwork search filter.
 */
public class Api_SEARCHART_ClientArtFilterValue implements JsonSerializable {

    public String showName;
    /**
     * This is a plain String, the same element type as artFilterValues in
     * Api_SEARCHART_ClientArtTextSearchCountParam.
     */
    public String value;
    public String prefixColor;

    public static Api_SEARCHART_ClientArtFilterValue deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCHART_ClientArtFilterValue.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

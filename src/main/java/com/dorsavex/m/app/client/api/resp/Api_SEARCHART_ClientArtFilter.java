/*
 * Holds one named filter group of an artwork search and its list of selectable values. Both are
 * read from and written to JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One group of artwork search filters.
 */
public class Api_SEARCHART_ClientArtFilter implements JsonSerializable {

    public String name;
    public boolean externalFiltering;
    /**
     * The element type ties this group to Api_SEARCHART_ClientArtFilterValue, so changing that
     * class changes what each entry carries.
     */
    public List<Api_SEARCHART_ClientArtFilterValue> filterValues;

    public static Api_SEARCHART_ClientArtFilter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCHART_ClientArtFilter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

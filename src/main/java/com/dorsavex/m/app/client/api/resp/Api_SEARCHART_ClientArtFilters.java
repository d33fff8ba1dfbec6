/*
 * Top level of the artwork filter tree: a list of Api_SEARCHART_ClientArtFilter groups, each
 * holding its own values, all converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The artwork search filters.
 */
public class Api_SEARCHART_ClientArtFilters implements JsonSerializable {

    public List<Api_SEARCHART_ClientArtFilter> filters;

    /**
     * The nested groups and values are not read through their own deserialize methods here. Only
     * this one ApiJson.read call runs.
     */
    public static Api_SEARCHART_ClientArtFilters deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCHART_ClientArtFilters.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

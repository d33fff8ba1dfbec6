/*
 * Wraps the art search's list of filter groups for JSON. ApiJson.read builds it in deserialize,
 * and ApiJson.write turns it back in serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Filters of an art search.
 */
public class Api_NodeSEARCHART_ArtFilters implements JsonSerializable {

    /**
     * Each element is an Api_NodeSEARCHART_ArtFilter with its own name and values. The list is
     * null on a new instance.
     */
    public List<Api_NodeSEARCHART_ArtFilter> filters;

    public static Api_NodeSEARCHART_ArtFilters deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCHART_ArtFilters.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Converts one art filter group, with its nested values, between JSON and Java through
 * ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One art search filter group: its name and values.
 */
public class Api_NodeSEARCHART_ArtFilter implements JsonSerializable {

    public String name;
    /**
     * Uses the same Api_NodeSEARCHART_ArtFilterValue type as Api_NodeSEARCHART_ClientArtFilter, so
     * one value object fits both kinds of group.
     */
    public List<Api_NodeSEARCHART_ArtFilterValue> filterValues;

    public static Api_NodeSEARCHART_ArtFilter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCHART_ArtFilter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

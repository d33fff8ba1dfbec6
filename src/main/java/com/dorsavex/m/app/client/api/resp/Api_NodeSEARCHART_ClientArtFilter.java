/*
 * Carries one client-side art filter group through JSON. deserialize reads it with ApiJson.read,
 * and serialize writes it with ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One art filter group offered to the client: its name, values and whether it filters outside the
 * art search.
 */
public class Api_NodeSEARCHART_ClientArtFilter implements JsonSerializable {

    public String name;
    /**
     * False on a new instance. Unlike Api_NodeSEARCHART_ArtFilter, this group holds the flag
     * beside its name and values.
     */
    public boolean externalFiltering;
    public List<Api_NodeSEARCHART_ArtFilterValue> filterValues;

    public static Api_NodeSEARCHART_ClientArtFilter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCHART_ClientArtFilter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

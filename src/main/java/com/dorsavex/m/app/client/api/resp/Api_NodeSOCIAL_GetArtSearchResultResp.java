/*
 * Holds a search answer as a nested filter object, a list of artists and three lists of dynamic
 * entities with their titles; deserialize and serialize pass the whole tree to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Answer of an art search: artists, filters, results, recommendations and live-house results with
 * their titles.
 */
public class Api_NodeSOCIAL_GetArtSearchResultResp implements JsonSerializable {

    public List<Api_NodeUSER_SimpleUserInfo> artists;
    public Api_NodeSEARCHART_ArtFilters filters;
    public List<Api_DynamicEntity> result;
    /**
     * Each title sits beside its own list; the class keeps no link between a title and an empty or
     * null list.
     */
    public String recommendTitle;
    public List<Api_DynamicEntity> recommendResult;
    public String liveHouseTitle;
    public List<Api_DynamicEntity> liveHouseResult;

    public static Api_NodeSOCIAL_GetArtSearchResultResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_GetArtSearchResultResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Result of the search-page tab request: an ordered list of Api_SEARCH_SearchPageTabResult_Tab
 * entries, converted to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The tabs of the search page.
 */
public class Api_SEARCH_SearchPageTabResult implements JsonSerializable {

    /**
     * Each element is an Api_SEARCH_SearchPageTabResult_Tab, whose tabType is described as
     * matching an entry of clientSupportTabTypes.
     */
    public List<Api_SEARCH_SearchPageTabResult_Tab> tabs;

    public static Api_SEARCH_SearchPageTabResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCH_SearchPageTabResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Request for the search page's tabs: a scene string and the tab types this client can show,
 * turned into JSON by ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Request for the tabs of the search page.
 */
public class Api_SEARCH_GetSearchPageTabsReq implements JsonSerializable {

    public String scene;
    /**
     * The tabType of each returned Api_SEARCH_SearchPageTabResult_Tab is described as one of these
     * client-supported types.
     */
    public List<String> clientSupportTabTypes;

    public static Api_SEARCH_GetSearchPageTabsReq deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCH_GetSearchPageTabsReq.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

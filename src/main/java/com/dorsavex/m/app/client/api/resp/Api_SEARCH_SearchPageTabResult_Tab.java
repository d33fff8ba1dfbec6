/*
 * One tab of the search page, made of a tabType and a name, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One tab of the search page.
 */
public class Api_SEARCH_SearchPageTabResult_Tab implements JsonSerializable {

    /** One of the tab types the client supports ("AUCTION", "PRODUCT", ...). */
    public String tabType;
    /**
     * name is a separate string from tabType, so nothing here stops two tabs from sharing a type
     * while carrying different labels.
     */
    public String name;

    public static Api_SEARCH_SearchPageTabResult_Tab deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCH_SearchPageTabResult_Tab.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

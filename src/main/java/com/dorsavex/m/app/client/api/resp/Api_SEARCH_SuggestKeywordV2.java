/*
 * One suggested keyword and the link that goes with it, both strings, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One suggested search keyword with its link.
 */
public class Api_SEARCH_SuggestKeywordV2 implements JsonSerializable {

    public String keyword;
    public String link;

    public static Api_SEARCH_SuggestKeywordV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCH_SuggestKeywordV2.class);
    }

    /**
     * Writes keyword and link back out through ApiJson.write, the counterpart of deserialize.
     */
    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

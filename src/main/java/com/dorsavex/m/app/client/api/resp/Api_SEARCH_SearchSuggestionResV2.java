/*
 * Suggestion result for a search input: a list of Api_SEARCH_SuggestKeywordV2 entries, converted
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Keywords suggested for a search input.
 */
public class Api_SEARCH_SearchSuggestionResV2 implements JsonSerializable {

    /**
     * Each entry pairs a keyword with its link.
     */
    public List<Api_SEARCH_SuggestKeywordV2> suggest;

    public static Api_SEARCH_SearchSuggestionResV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCH_SearchSuggestionResV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

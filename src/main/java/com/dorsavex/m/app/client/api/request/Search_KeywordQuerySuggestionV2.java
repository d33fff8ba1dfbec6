/*
 * Builds the ApiCall for "search.keywordQuerySuggestionV2" from the typed input and a scene, with
 * an optional tab type, and reads an Api_SEARCH_SearchSuggestionResV2.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchSuggestionResV2;
import com.google.gson.JsonObject;

/**
 * Loads keyword suggestions for search input.
 */
public class Search_KeywordQuerySuggestionV2 extends ApiCall<Api_SEARCH_SearchSuggestionResV2> {

    public Search_KeywordQuerySuggestionV2(String input, String scene) {
        super("search.keywordQuerySuggestionV2", 0);
        setOrigin("api-gateway");
        // Each null argument is left out, so input and scene may be absent, but an empty string is
        // still sent.
        if (input != null) {
            params.put("input", input);
        }
        if (scene != null) {
            params.put("scene", scene);
        }
    }

    /**
     * Adds the optional tab type to the same params and ignores null.
     */
    public void setTabType(String tabType) {
        if (tabType != null) {
            params.put("tabType", tabType);
        }
    }

    @Override
    protected Api_SEARCH_SearchSuggestionResV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SEARCH_SearchSuggestionResV2::deserialize);
    }
}

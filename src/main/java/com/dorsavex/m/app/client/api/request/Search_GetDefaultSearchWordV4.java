/*
 * Builds the parameterless ApiCall for "search.getDefaultSearchWordV4" and reads the reply as an
 * Api_SEARCH_DefaultSearchWord.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_DefaultSearchWord;
import com.google.gson.JsonObject;

/**
 * Loads the default search word.
 */
public class Search_GetDefaultSearchWordV4 extends ApiCall<Api_SEARCH_DefaultSearchWord> {

    public Search_GetDefaultSearchWordV4() {
        super("search.getDefaultSearchWordV4", 0);
        setOrigin("api-gateway");
    }

    /**
     * Hands the JSON reply and the response type's deserialize method to the inherited read.
     */
    @Override
    protected Api_SEARCH_DefaultSearchWord getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SEARCH_DefaultSearchWord::deserialize);
    }
}

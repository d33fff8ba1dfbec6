/*
 * Builds the ApiCall for "search.getSearchPageTabsV2" from an Api_SEARCH_GetSearchPageTabsReq and
 * reads an Api_SEARCH_SearchPageTabResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_GetSearchPageTabsReq;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchPageTabResult;
import com.google.gson.JsonObject;

/**
 * Loads the tabs of the search result page.
 */
public class Search_GetSearchPageTabsV2 extends ApiCall<Api_SEARCH_SearchPageTabResult> {

    /**
     * Unlike the count calls, this one puts the serialized object under the key "request", not
     * "param".
     */
    public Search_GetSearchPageTabsV2(Api_SEARCH_GetSearchPageTabsReq request) {
        super("search.getSearchPageTabsV2", 0);
        setOrigin("api-gateway");
        // A null request throws NullPointerException in serialize, and the catch turns it into a
        // LocalException with SERIALIZE_ERROR.
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_SEARCH_SearchPageTabResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SEARCH_SearchPageTabResult::deserialize);
    }
}

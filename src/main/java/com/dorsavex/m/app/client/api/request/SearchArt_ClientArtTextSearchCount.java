/*
 * Builds the ApiCall for "searchArt.clientArtTextSearchCount" from one search parameter object and
 * reads the count as an Api_NumberResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtTextSearchCountParam;
import com.google.gson.JsonObject;

/**
 * Counts the artworks a text search with filters finds.
 */
public class SearchArt_ClientArtTextSearchCount extends ApiCall<Api_NumberResp> {

    public SearchArt_ClientArtTextSearchCount(Api_SEARCHART_ClientArtTextSearchCountParam param) {
        super("searchArt.clientArtTextSearchCount", 0);
        setOrigin("api-gateway");
        // The parameter object is serialized and sent as JSON text under "param"; a null object or
        // a failing serialize surfaces as a LocalException with SERIALIZE_ERROR, which must be
        // unchecked because the constructor declares no throws.
        try {
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NumberResp::deserialize);
    }
}

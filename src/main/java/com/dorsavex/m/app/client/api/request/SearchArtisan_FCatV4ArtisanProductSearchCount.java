/*
 * Builds the ApiCall for "searchArtisan.fCatV4ArtisanProductSearchCount" from one search parameter
 * object and returns the count as an Api_NumberResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.api.resp.Api_SEARCHARTISAN_FCatV4ArtisanProductSearchParam;
import com.google.gson.JsonObject;

/**
 * Counts the artisan products a category search finds.
 */
public class SearchArtisan_FCatV4ArtisanProductSearchCount extends ApiCall<Api_NumberResp> {

    public SearchArtisan_FCatV4ArtisanProductSearchCount(Api_SEARCHARTISAN_FCatV4ArtisanProductSearchParam param) {
        super("searchArtisan.fCatV4ArtisanProductSearchCount", 0);
        setOrigin("api-gateway");
        // Serialization runs eagerly in the constructor, so a null param or a serialize error
        // raises LocalException(SERIALIZE_ERROR) at construction and no instance exists.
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

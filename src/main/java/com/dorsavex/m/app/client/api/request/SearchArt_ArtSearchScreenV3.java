/*
 * Builds the parameterless ApiCall for "searchArt.artSearchScreenV3", whose reply is read as an
 * Api_SEARCHART_ClientArtFilters.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtFilters;
import com.google.gson.JsonObject;

/**
 * Loads the filters of the artwork search.
 */
public class SearchArt_ArtSearchScreenV3 extends ApiCall<Api_SEARCHART_ClientArtFilters> {

    /**
     * Only the method name, the 0 and the origin are set, so every instance builds identical
     * parameters.
     */
    public SearchArt_ArtSearchScreenV3() {
        super("searchArt.artSearchScreenV3", 0);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_SEARCHART_ClientArtFilters getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SEARCHART_ClientArtFilters::deserialize);
    }
}

/*
 * Builds the node_social.getArtSearchResult call from one search-parameter object, which the
 * constructor serializes to JSON text under the "param" key, and getResult deserializes the reply
 * into the search result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ClientArtTextSearchParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtSearchResultResp;
import com.google.gson.JsonObject;

/**
 * Searches artworks and artists by text.
 */
public class Node_social_GetArtSearchResult extends ApiCall<Api_NodeSOCIAL_GetArtSearchResultResp> {

    public Node_social_GetArtSearchResult(Api_NodeSEARCHART_ClientArtTextSearchParam param) {
        super("node_social.getArtSearchResult", 0);
        setOrigin("node");
        try {
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeSOCIAL_GetArtSearchResultResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIAL_GetArtSearchResultResp::deserialize);
    }
}

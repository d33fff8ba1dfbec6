/*
 * Builds the node_social.getArtExhibitionsDetail request for one exhibition id and deserializes
 * the reply into the exhibition detail response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtExhibitionsDetailResponse;
import com.google.gson.JsonObject;

/**
 * Loads an art exhibition's detail.
 */
public class Node_social_GetArtExhibitionsDetail extends ApiCall<Api_NodeSOCIAL_GetArtExhibitionsDetailResponse> {

    public Node_social_GetArtExhibitionsDetail(int exhibitionId) {
        super("node_social.getArtExhibitionsDetail", 0);
        setOrigin("node");
        // The id is always sent as decimal text, including 0 or negative values, since no check is
        // made.
        params.put("exhibitionId", String.valueOf(exhibitionId));
    }

    @Override
    protected Api_NodeSOCIAL_GetArtExhibitionsDetailResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIAL_GetArtExhibitionsDetailResponse::deserialize);
    }
}

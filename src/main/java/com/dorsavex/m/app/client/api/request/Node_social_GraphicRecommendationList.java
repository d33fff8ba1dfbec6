/*
 * Builds the node_social.graphicRecommendationList call for one entity, always sending entityId
 * and sending entityType only when it is non-null, and getResult deserializes the reply into the
 * recommendation list response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALREC_GraphicRecommendationListResponse;
import com.google.gson.JsonObject;

/**
 * Loads the recommendations shown under a post.
 */
public class Node_social_GraphicRecommendationList extends ApiCall<Api_NodeSOCIALREC_GraphicRecommendationListResponse> {

    public Node_social_GraphicRecommendationList(int entityId, String entityType) {
        super("node_social.graphicRecommendationList", 0);
        setOrigin("node");
        params.put("entityId", String.valueOf(entityId));
        // Skipping null keeps the key absent, so an untyped request carries only entityId.
        if (entityType != null) {
            params.put("entityType", entityType);
        }
    }

    @Override
    protected Api_NodeSOCIALREC_GraphicRecommendationListResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIALREC_GraphicRecommendationListResponse::deserialize);
    }
}

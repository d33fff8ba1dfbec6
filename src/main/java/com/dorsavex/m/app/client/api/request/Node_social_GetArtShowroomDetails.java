/*
 * Builds the node_social.getArtShowroomDetails call for one showroom, with the int id sent as
 * decimal text (7 becomes "7"), and getResult deserializes the reply into the showroom detail
 * response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtShowroomDetailsResponse;
import com.google.gson.JsonObject;

/**
 * Loads an art showroom's detail.
 */
public class Node_social_GetArtShowroomDetails extends ApiCall<Api_NodeSOCIAL_GetArtShowroomDetailsResponse> {

    public Node_social_GetArtShowroomDetails(int showroomId) {
        super("node_social.getArtShowroomDetails", 0);
        setOrigin("node");
        params.put("showroomId", String.valueOf(showroomId));
    }

    @Override
    protected Api_NodeSOCIAL_GetArtShowroomDetailsResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIAL_GetArtShowroomDetailsResponse::deserialize);
    }
}

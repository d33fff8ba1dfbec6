/*
 * Builds the node_social.getPostInfoDetailV2 call for one post id, sent as decimal text with
 * origin "node", and getResult deserializes the reply into the V2 post detail response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2;
import com.google.gson.JsonObject;

/**
 * Loads a social post's detail.
 */
public class Node_social_GetPostInfoDetailV2 extends ApiCall<Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2> {

    public Node_social_GetPostInfoDetailV2(int postId) {
        super("node_social.getPostInfoDetailV2", 0);
        setOrigin("node");
        params.put("postId", String.valueOf(postId));
    }

    @Override
    protected Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2::deserialize);
    }
}

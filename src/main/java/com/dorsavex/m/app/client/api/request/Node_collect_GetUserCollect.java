/*
 * Searches one page of a user's collection. It sends an optional user id and a serialized search
 * request, both set at construction, and reads the reply into the user collect response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeCOLLECTSPU_SearchCollectSpuRequest;
import com.dorsavex.m.app.client.api.resp.Api_NodeCOLLECT_GetUserCollectResp;

/**
 * Searches one page of the user's collection.
 */
public class Node_collect_GetUserCollect extends ApiCall<Api_NodeCOLLECT_GetUserCollectResp> {

    public Node_collect_GetUserCollect(String userId, Api_NodeCOLLECTSPU_SearchCollectSpuRequest request) {
        // The second argument is 1 here, not 0.
        super("node_collect.getUserCollect", 1);
        setOrigin("node");
        try {
            // A null userId writes no userId parameter.
            if (userId != null) {
                params.put("userId", userId);
            }
            // A null request or a failing serialize ends construction with LocalException
            // SERIALIZE_ERROR.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeCOLLECT_GetUserCollectResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeCOLLECT_GetUserCollectResp::deserialize);
    }
}

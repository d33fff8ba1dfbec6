/*
 * Requests one page of upcoming auction activities. The page parameter is serialized to JSON at
 * construction, an optional tag can be added later, and the reply is read into the prediction
 * response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

/**
 * Fetches one page of upcoming auction activities.
 */
public class Node_auctionClient_GetActivityPrediction extends ApiCall<Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse> {

    public Node_auctionClient_GetActivityPrediction(Api_NodePageParameter page) {
        super("node_auctionClient.getActivityPrediction", 0);
        setOrigin("node");
        // Any exception from serializing is rethrown as an unchecked LocalException with
        // SERIALIZE_ERROR, including the NullPointerException from a null page. Construction then
        // fails, so no object exists without a page.
        try {
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setAuctionTag(String auctionTag) {
        // A null tag is skipped, so the request carries no auctionTag unless a non-null one is
        // given.
        if (auctionTag != null) {
            params.put("auctionTag", auctionTag);
        }
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse::deserialize);
    }
}

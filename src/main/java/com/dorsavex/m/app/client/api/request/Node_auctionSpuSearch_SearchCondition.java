/*
 * Requests the search conditions of an auction activity. The constructor sets no parameters, and
 * the activity id is added through a setter.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_SearchConditionResult;

/**
 * Fetches the search conditions of an auction activity.
 */
public class Node_auctionSpuSearch_SearchCondition extends ApiCall<Api_NodeAUCTIONSPUSEARCH_SearchConditionResult> {

    public Node_auctionSpuSearch_SearchCondition() {
        super("node_auctionSpuSearch.searchCondition", 0);
        setOrigin("node");
    }

    public void setActivityId(int activityId) {
        // Without this call the request carries no activityId from this class. The id is sent as
        // decimal text.
        params.put("activityId", String.valueOf(activityId));
    }

    @Override
    protected Api_NodeAUCTIONSPUSEARCH_SearchConditionResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONSPUSEARCH_SearchConditionResult::deserialize);
    }
}

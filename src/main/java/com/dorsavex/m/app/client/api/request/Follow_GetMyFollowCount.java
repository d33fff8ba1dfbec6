package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;

/**
 * Counts the users the user follows.
 */
public class Follow_GetMyFollowCount extends ApiCall<Api_LongResp> {

    public Follow_GetMyFollowCount() {
        super("follow.getMyFollowCount", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_LongResp getResult(JsonObject jsonObject) {
        try {
            return Api_LongResp.deserialize(jsonObject);
        } catch (Exception e) {
            logger.logError("Api_LongResp deserialize failed.", e);
            return null;
        }
    }
}

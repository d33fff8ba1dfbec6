/*
 * Builds a parameterless gateway call for the number of users followed. Unlike the shop count, the
 * reply is read as an Api_LongResp rather than an Api_NumberResp.
 */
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
        return read(jsonObject, Api_LongResp::deserialize);
    }
}

/*
 * Builds the argument-free collectPostService.getUserCollectPostCount call and reads the reply as
 * a LongResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;

/**
 * Counts the posts the user has collected.
 */
public class CollectPostService_GetUserCollectPostCount extends ApiCall<Api_LongResp> {

    public CollectPostService_GetUserCollectPostCount() {
        super("collectPostService.getUserCollectPostCount", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_LongResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_LongResp::deserialize);
    }
}

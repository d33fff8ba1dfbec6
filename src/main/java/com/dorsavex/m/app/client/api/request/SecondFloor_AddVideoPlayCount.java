/*
 * Builds the ApiCall for "secondFloor.addVideoPlayCount" for one softId and reads the answer as an
 * Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Counts one play of a video.
 */
public class SecondFloor_AddVideoPlayCount extends ApiCall<Api_BoolResp> {

    public SecondFloor_AddVideoPlayCount(int softId) {
        super("secondFloor.addVideoPlayCount", 0);
        setOrigin("api-gateway");
        // softId is an int, so it is always sent, as decimal text such as "8" for 8.
        params.put("softId", String.valueOf(softId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

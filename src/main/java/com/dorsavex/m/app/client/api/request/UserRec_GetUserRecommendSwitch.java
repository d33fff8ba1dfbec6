/*
 * Builds a parameterless query for the logged-in user's personalised recommendation setting and
 * reads the reply as a boolean.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Asks whether personalised recommendation is on for the logged-in user.
 */
public class UserRec_GetUserRecommendSwitch extends ApiCall<Api_BoolResp> {

    public UserRec_GetUserRecommendSwitch() {
        super("userRec.getUserRecommendSwitch", 1);
        setOrigin("api-gateway");
    }

    /**
     * The boolean comes from Api_BoolResp.deserialize via read; no other parsing happens here.
     */
    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

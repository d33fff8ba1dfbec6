/*
 * Builds the request that turns personalised recommendation on or off and reads a boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Turns personalised recommendation on or off for the logged-in user.
 */
public class UserRec_UpdateUserRecommendSwitch extends ApiCall<Api_BoolResp> {

    public UserRec_UpdateUserRecommendSwitch(boolean open) {
        super("userRec.updateUserRecommendSwitch", 1);
        setOrigin("api-gateway");
        // The flag is sent as the text "true" or "false", the output of String.valueOf on a
        // boolean.
        params.put("open", String.valueOf(open));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

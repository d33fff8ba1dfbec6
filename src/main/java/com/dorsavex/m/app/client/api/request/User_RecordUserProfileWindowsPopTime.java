/*
 * Builds a parameterless request that records when the profile prompt appeared and reads a boolean
 * reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Records when the profile prompt was shown to the logged-in user.
 */
public class User_RecordUserProfileWindowsPopTime extends ApiCall<Api_BoolResp> {

    public User_RecordUserProfileWindowsPopTime() {
        // No time is sent as a parameter; the request carries none.
        super("user.recordUserProfileWindowsPopTime", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

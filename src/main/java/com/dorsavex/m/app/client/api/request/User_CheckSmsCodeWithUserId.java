/*
 * Builds a request that checks an SMS code for a given user id and reads the boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Checks an SMS code sent to a user.
 */
public class User_CheckSmsCodeWithUserId extends ApiCall<Api_BoolResp> {

    public User_CheckSmsCodeWithUserId(String code, String userId) {
        super("user.checkSmsCodeWithUserId", 0);
        setOrigin("api-gateway");
        // Both values are optional here; a null one is left out rather than rejected, so the
        // request can be built without either.
        if (code != null) {
            params.put("code", code);
        }
        if (userId != null) {
            params.put("userId", userId);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

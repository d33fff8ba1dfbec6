/*
 * Builds the "user.logout" call, which is marked for the "api-gateway" origin, and turns its JSON
 * answer into an Api_BoolResp through that class's deserializer.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Logs the user out.
 */
public class User_Logout extends ApiCall<Api_BoolResp> {

    public User_Logout() {
        super("user.logout", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

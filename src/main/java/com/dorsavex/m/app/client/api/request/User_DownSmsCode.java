/*
 * Builds the request that sends an SMS code to a mobile number for a named action and reads a
 * boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Sends an SMS code to a mobile number for an action.
 */
public class User_DownSmsCode extends ApiCall<Api_BoolResp> {

    public User_DownSmsCode(String mobile, String act) {
        super("user.downSmsCode", 0);
        setOrigin("api-gateway");
        // A null mobile or act is left out rather than sent; the constructor does no other
        // checking.
        if (mobile != null) {
            params.put("mobile", mobile);
        }
        if (act != null) {
            params.put("act", act);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

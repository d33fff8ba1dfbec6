/*
 * Builds a request that sends an SMS code to an account and reads the reply into a send result
 * object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_SendSmsCodeResp;
import com.google.gson.JsonObject;

/**
 * Sends an SMS code to an account.
 */
public class User_SendSmsCode extends ApiCall<Api_USER_SendSmsCodeResp> {

    public User_SendSmsCode(String account) {
        super("user.sendSmsCode", 0);
        setOrigin("api-gateway");
        // A null account leaves the request with no parameters at all.
        if (account != null) {
            params.put("account", account);
        }
    }

    @Override
    protected Api_USER_SendSmsCodeResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_SendSmsCodeResp::deserialize);
    }
}

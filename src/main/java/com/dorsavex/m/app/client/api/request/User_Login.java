/*
 * Builds a login request from a token, login type and SMS code; setters add the front page and
 * channel, and getResult reads the login info reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.google.gson.JsonObject;

/**
 * Logs in with a login token and an SMS code.
 */
public class User_Login extends ApiCall<Api_USER_LoginInfoResp> {

    public User_Login(String token, String loginType, String smsCode) {
        super("user.login", 0);
        setOrigin("api-gateway");
        // Each constructor argument is optional: a null one is left out, so only the non-null keys
        // are added.
        if (token != null) {
            params.put("token", token);
        }
        if (loginType != null) {
            params.put("loginType", loginType);
        }
        if (smsCode != null) {
            params.put("smsCode", smsCode);
        }
    }

    public void setLoginFrontPage(String loginFrontPage) {
        if (loginFrontPage != null) {
            params.put("loginFrontPage", loginFrontPage);
        }
    }

    /**
     * As with setLoginFrontPage, a null channel changes nothing.
     */
    public void setChannel(String channel) {
        if (channel != null) {
            params.put("channel", channel);
        }
    }

    @Override
    protected Api_USER_LoginInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_LoginInfoResp::deserialize);
    }
}

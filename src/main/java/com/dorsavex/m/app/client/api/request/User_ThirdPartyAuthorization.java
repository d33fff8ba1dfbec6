/*
 * Builds a login request from a third-party auth type and code; an optional setter adds the front
 * page, and getResult reads the login info reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.google.gson.JsonObject;

/**
 * Logs in with a third-party authorisation.
 */
public class User_ThirdPartyAuthorization extends ApiCall<Api_USER_LoginInfoResp> {

    public User_ThirdPartyAuthorization(String authType, String authCode) {
        super("user.thirdPartyAuthorization", 0);
        setOrigin("api-gateway");
        // A null authType or authCode is left out rather than rejected.
        if (authType != null) {
            params.put("authType", authType);
        }
        if (authCode != null) {
            params.put("authCode", authCode);
        }
    }

    public void setLoginFrontPage(String loginFrontPage) {
        // A null value keeps any earlier front page.
        if (loginFrontPage != null) {
            params.put("loginFrontPage", loginFrontPage);
        }
    }

    @Override
    protected Api_USER_LoginInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_LoginInfoResp::deserialize);
    }
}

/*
 * Builds the request that binds a third-party login to an app account; the constructor adds
 * nothing, and five optional setters add the mobile token, temp token, current ttk, front page and
 * channel before getResult reads the login info reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.google.gson.JsonObject;

/**
 * Binds a third-party login to an app account.
 */
public class User_ThirdPartyBind extends ApiCall<Api_USER_LoginInfoResp> {

    public User_ThirdPartyBind() {
        super("user.thirdPartyBind", 0);
        setOrigin("api-gateway");
    }

    /**
     * Every setter follows one rule: a null argument changes nothing, so a key set earlier keeps
     * its value and an unset key stays absent.
     */
    public void setMobileToken(String mobileToken) {
        if (mobileToken != null) {
            params.put("mobileToken", mobileToken);
        }
    }

    public void setTempToken(String tempToken) {
        if (tempToken != null) {
            params.put("tempToken", tempToken);
        }
    }

    public void setCurTtk(String curTtk) {
        if (curTtk != null) {
            params.put("curTtk", curTtk);
        }
    }

    public void setLoginFrontPage(String loginFrontPage) {
        if (loginFrontPage != null) {
            params.put("loginFrontPage", loginFrontPage);
        }
    }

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

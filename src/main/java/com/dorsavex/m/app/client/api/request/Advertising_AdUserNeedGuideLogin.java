/*
 * Builds a call with security type 0, so it needs neither a user token nor a device token. It goes
 * to the api-gateway origin with no parameters beyond its method name, and its answer is read
 * through the response class's deserialize.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ADVERTISING_AdUserNeedGuideLoginRes;

/**
 * Asks whether this visitor came from an ad and should be guided to log in.
 */
public class Advertising_AdUserNeedGuideLogin extends ApiCall<Api_ADVERTISING_AdUserNeedGuideLoginRes> {

    public Advertising_AdUserNeedGuideLogin() {
        super("advertising.adUserNeedGuideLogin", 0);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_ADVERTISING_AdUserNeedGuideLoginRes getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ADVERTISING_AdUserNeedGuideLoginRes::deserialize);
    }
}

/*
 * Builds the gateway call that switches all push notifications at once. It sends only the flag and
 * reads the outcome as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Switches all push notifications on or off.
 */
public class Messagetemplate_UpdateAppPushSettings extends ApiCall<Api_BoolResp> {

    public Messagetemplate_UpdateAppPushSettings(boolean enabled) {
        super("messagetemplate.updateAppPushSettings", 0);
        setOrigin("api-gateway");
        // The boolean goes out as "true" or "false".
        params.put("enabled", String.valueOf(enabled));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

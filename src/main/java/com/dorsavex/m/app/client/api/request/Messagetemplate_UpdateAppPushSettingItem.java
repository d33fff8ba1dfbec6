/*
 * Builds the gateway call that switches one push setting, named by key, on or off, and reads the
 * outcome as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Switches one kind of push notification on or off.
 */
public class Messagetemplate_UpdateAppPushSettingItem extends ApiCall<Api_BoolResp> {

    public Messagetemplate_UpdateAppPushSettingItem(String key, boolean enabled) {
        super("messagetemplate.updateAppPushSettingItem", 0);
        setOrigin("api-gateway");
        if (key != null) {
            params.put("key", key);
        }
        // Always sent, even when key was null and left out; the flag goes as "true" or "false".
        params.put("enabled", String.valueOf(enabled));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

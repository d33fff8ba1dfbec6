/*
 * Builds a parameterless gateway lookup of the push settings and reads the reply as an
 * Api_MESSAGETEMPLATE_AppNotificationSettings. Like the other lookups, it passes 0 as the second
 * ApiCall argument.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_MESSAGETEMPLATE_AppNotificationSettings;

/**
 * Fetches the app's push notification settings.
 */
public class Messagetemplate_GetAppPushSettings extends ApiCall<Api_MESSAGETEMPLATE_AppNotificationSettings> {

    public Messagetemplate_GetAppPushSettings() {
        super("messagetemplate.getAppPushSettings", 0);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_MESSAGETEMPLATE_AppNotificationSettings getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_MESSAGETEMPLATE_AppNotificationSettings::deserialize);
    }
}

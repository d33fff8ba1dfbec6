/*
 * Describes one switch by key, title, description and an on/off flag, converting through ApiJson;
 * the items of Api_MESSAGETEMPLATE_AppNotificationSettings have this type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One notification switch of the app, identified by key.
 */
public class Api_MESSAGETEMPLATE_AppNotificationSettingItem implements JsonSerializable {

    public String key;
    public String title;
    public String description;
    /**
     * Primitive boolean, so a new instance starts disabled.
     */
    public boolean isEnabled;

    public static Api_MESSAGETEMPLATE_AppNotificationSettingItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_MESSAGETEMPLATE_AppNotificationSettingItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs a master boolean with a list of Api_MESSAGETEMPLATE_AppNotificationSettingItem and
 * converts through ApiJson; nothing here ties an item's isEnabled to isNotificationEnabled, so
 * callers must combine the two themselves.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The app's notification switches: the master switch and one item per kind of notification.
 */
public class Api_MESSAGETEMPLATE_AppNotificationSettings implements JsonSerializable {

    /**
     * Starts false on a new instance.
     */
    public boolean isNotificationEnabled;
    public List<Api_MESSAGETEMPLATE_AppNotificationSettingItem> items;

    public static Api_MESSAGETEMPLATE_AppNotificationSettings deserialize(JsonObject json) {
        return ApiJson.read(json, Api_MESSAGETEMPLATE_AppNotificationSettings.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

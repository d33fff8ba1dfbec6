/*
 * Holds a check-in notification: whether to show it, its title and text, and the address it leads
 * to.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A check-in notification.
 */
public class Api_USER_SignNotification implements JsonSerializable {

    /**
     * A primitive boolean, so an unset flag reads as false and no notification is indicated.
     */
    public boolean isNotification;
    public String title;
    public String notificationContent;
    public String url;

    public static Api_USER_SignNotification deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_SignNotification.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds two public string fields mapped to and from JSON by ApiJson; deserialize builds one from a
 * JSON object and serialize writes it back.
 */
package com.dorsavex.m.app.client.api;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A notification that the gateway attaches to an answer, e.g. type USER_RECEIVE_NEW_GIFT_BAG.
 */
public class Api_MessageNotification implements JsonSerializable {

    public String type;
    /**
     * Kept as raw text here; nothing in this class parses it.
     */
    public String content;

    public static Api_MessageNotification deserialize(JsonObject json) {
        return ApiJson.read(json, Api_MessageNotification.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

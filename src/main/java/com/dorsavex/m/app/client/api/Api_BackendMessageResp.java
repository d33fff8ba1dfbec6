/*
 * Carries one backend message as public fields that ApiJson maps to and from JSON; deserialize and
 * serialize are its only behaviour, and both delegate to ApiJson.
 */
package com.dorsavex.m.app.client.api;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A message that a backend service sends along with an answer. content is JSON text whose form
 * depends on service and type; quietPeriod is the least time between two shown messages of a key.
 */
public class Api_BackendMessageResp implements JsonSerializable {

    public String service;
    public String type;
    public String key;
    public int quietPeriod;
    /**
     * Kept as raw text rather than an object, so its inner JSON stays unparsed until a handler for
     * the service and type reads it.
     */
    public String content;

    public static Api_BackendMessageResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_BackendMessageResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

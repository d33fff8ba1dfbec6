/*
 * Holds a longitude and a latitude as doubles and converts them to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Geographic position sent with a store stock query.
 */
public class Api_NodeSTOREPRODUCT_Position implements JsonSerializable {

    /**
     * Longitude comes first; mixing up the order with latitude swaps the point without any error
     * here.
     */
    public double longitude;
    public double latitude;

    public static Api_NodeSTOREPRODUCT_Position deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSTOREPRODUCT_Position.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

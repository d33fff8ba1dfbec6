/*
 * Maps one art filter value to and from JSON, with deserialize going through ApiJson.read and
 * serialize through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One value of an art search filter: its value, shown name and colour.
 */
public class Api_NodeSEARCHART_ArtFilterValue implements JsonSerializable {

    /**
     * value and showName are kept apart, so the value held and the name shown can differ.
     * prefixColor is a String and is not parsed into a colour.
     */
    public String value;
    public String showName;
    public String prefixColor;

    public static Api_NodeSEARCHART_ArtFilterValue deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCHART_ArtFilterValue.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

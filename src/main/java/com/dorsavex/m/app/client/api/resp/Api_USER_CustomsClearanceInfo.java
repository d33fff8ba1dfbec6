/*
 * Holds a receiver's name, identity number and document kind for customs clearance, converted
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Identity details of a receiver for customs clearance.
 */
public class Api_USER_CustomsClearanceInfo implements JsonSerializable {

    public String recName;
    /**
     * Kept as a String, so any leading zeros or letters in the number are preserved.
     */
    public String credtNum;
    public String type;

    public static Api_USER_CustomsClearanceInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_CustomsClearanceInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

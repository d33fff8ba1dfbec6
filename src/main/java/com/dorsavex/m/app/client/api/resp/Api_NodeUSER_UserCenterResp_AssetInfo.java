/*
 * Converts one asset entry to and from a Gson JsonObject through ApiJson; it is the shared shape
 * for the three assets of the user center.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One asset in the user center: its number, description, whether it has something new, and spm.
 */
public class Api_NodeUSER_UserCenterResp_AssetInfo implements JsonSerializable {

    /**
     * number and hasNew are primitive, so unset values read as 0 and false.
     */
    public int number;
    public String descText;
    public boolean hasNew;
    public String spm;

    public static Api_NodeUSER_UserCenterResp_AssetInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSER_UserCenterResp_AssetInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

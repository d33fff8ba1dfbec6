/*
 * Holds one text line of a deposit button with its font size and colour, converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One text line of a deposit button; fontSize is twice the size in sp.
 */
public class Api_NodeAUCTIONCLIENT_DepositPayInfoResp_TextInfo implements JsonSerializable {

    public String text;
    /**
     * Per the class comment this is twice the sp size, so 28 means 14 sp; halve it with care,
     * because an odd value such as 27 gives 13 in int division.
     */
    public int fontSize;
    /**
     * Colour kept as a string; this type does not parse it.
     */
    public String color;

    public static Api_NodeAUCTIONCLIENT_DepositPayInfoResp_TextInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_DepositPayInfoResp_TextInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

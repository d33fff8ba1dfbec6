/*
 * Holds the button text and its link as two strings, converted with ApiJson; the link is not
 * validated, so callers opening url must handle an empty or malformed value.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Button of the persuade-to-buy layer: its text and link.
 */
public class Api_NodePRODUCT_PersuadedBuyLayer_Button implements JsonSerializable {

    public String buttonMsg;
    public String url;

    public static Api_NodePRODUCT_PersuadedBuyLayer_Button deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_PersuadedBuyLayer_Button.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * One button of the product page bottom bar, with its action and click type held as strings.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A button of the product page bottom bar.
 */
public class Api_NodePRODUCT_BottomBtns implements JsonSerializable {

    /**
     * Both are free strings; nothing here limits their values.
     */
    public String action;
    public String clickType;

    public static Api_NodePRODUCT_BottomBtns deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_BottomBtns.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

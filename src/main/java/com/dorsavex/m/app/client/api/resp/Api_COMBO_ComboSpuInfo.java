/*
 * Minimal product entry for combo lists with one picture string. It is the element type of
 * ComboItemInfo.spuList.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product shown in a combo list entry.
 */
public class Api_COMBO_ComboSpuInfo implements JsonSerializable {

    public String picture;

    public static Api_COMBO_ComboSpuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COMBO_ComboSpuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

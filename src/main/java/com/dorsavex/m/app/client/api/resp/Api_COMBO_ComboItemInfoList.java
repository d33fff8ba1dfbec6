/*
 * One page of ComboItemInfo entries with an int cursor, both read by deserialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of combos; cursor is the offset of the next page.
 */
public class Api_COMBO_ComboItemInfoList implements JsonSerializable {

    public List<Api_COMBO_ComboItemInfo> comboItemInfoList;
    /**
     * An int, so it is 0 on a new instance; nothing in this class marks the last page.
     */
    public int cursor;

    public static Api_COMBO_ComboItemInfoList deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COMBO_ComboItemInfoList.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

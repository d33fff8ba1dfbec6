/*
 * Holds a card entrance's layout values as five plain ints and round-trips them through ApiJson
 * like the other response types here.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Layout of a card entrance module: card counts per side and spacing.
 */
public class Api_NodeCMS_CardEntranceSetting implements JsonSerializable {

    /**
     * Any of these counts or spacings left unassigned reads as Java's default 0.
     */
    public int leftCount;
    public int rightCount;
    public int subModuleMargin;
    public int leftPadding;
    public int itemPadding;

    public static Api_NodeCMS_CardEntranceSetting deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_CardEntranceSetting.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

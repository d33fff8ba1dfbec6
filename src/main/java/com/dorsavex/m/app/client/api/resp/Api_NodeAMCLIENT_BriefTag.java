/*
 * Holds three strings, label, color and tagType, converted through ApiJson; it serves as the tag
 * of both Api_NodeAMCLIENT_SpuActivityVO and Api_NodeAMCLIENT_SpuPlayMethodInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A short tag shown on a product or activity: its label, colour and kind.
 */
public class Api_NodeAMCLIENT_BriefTag implements JsonSerializable {

    public String label;
    /**
     * A plain String; no colour format is checked here.
     */
    public String color;
    public String tagType;

    public static Api_NodeAMCLIENT_BriefTag deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAMCLIENT_BriefTag.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Converts one spell-checked word between JSON and Java through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A corrected search word.
 */
public class Api_NodeSEARCH_SpellCheckWord implements JsonSerializable {

    /**
     * The only field, a String that is null on a new instance.
     */
    public String word;

    public static Api_NodeSEARCH_SpellCheckWord deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SpellCheckWord.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

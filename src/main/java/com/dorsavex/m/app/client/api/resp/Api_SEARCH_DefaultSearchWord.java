/*
 * Holds the default search word's name. It offers two ways in, from a parsed JsonObject or from
 * raw JSON text, and one way out; all three go through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The search word offered before the user types one.
 */
public class Api_SEARCH_DefaultSearchWord implements JsonSerializable {

    public String name;

    public static Api_SEARCH_DefaultSearchWord deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCH_DefaultSearchWord.class);
    }

    /**
     * Overload for callers holding unparsed text. It calls the String form of ApiJson.read rather
     * than parsing here.
     */
    public static Api_SEARCH_DefaultSearchWord deserialize(String text) {
        return ApiJson.read(text, Api_SEARCH_DefaultSearchWord.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * One shared Gson, configured once, serves every wire class's deserialize and serialize. A Gson
 * instance is thread-safe, so this static copy works from any thread. The text reader parses to a
 * tree and hands the object to the tree reader, so both paths share the same null rules.
 */
package com.dorsavex.mobile.app.client.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads and writes the gateway's wire objects by their public fields: a JSON key fills the field of
 * the same name, absent or JSON-null keys keep the field's default, and null fields are not
 * written.
 */
public final class ApiJson {

    /** Dates travel as "yyyy-MM-dd HH:mm:ss", as the hand-written wire classes write them. */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private ApiJson() {
    }

    /**
     * @return the object read from json, or null for a null or JSON-null object
     */
    public static <T> T read(JsonObject json, Class<T> type) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    /**
     * @return the object read from text, or null for null or empty text
     */
    public static <T> T read(String text, Class<T> type) {
        if (text == null || text.length() == 0) {
            return null;
        }
        // Malformed text throws a parse error here. An array, a primitive or the literal null
        // parses fine, but getAsJsonObject then throws IllegalStateException.
        JsonElement element = JsonParser.parseString(text);
        return read(element.getAsJsonObject(), type);
    }

    public static JsonObject write(Object value) {
        // A value that does not become a JSON object throws IllegalStateException. For example,
        // null becomes JsonNull and a String becomes a primitive.
        return GSON.toJsonTree(value).getAsJsonObject();
    }
}

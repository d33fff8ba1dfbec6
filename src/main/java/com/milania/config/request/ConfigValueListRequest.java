/*
 * Builds the "config.getConfigValueList" gateway call, sending the given string wrapped in a JSON
 * array as keyList. getResult ignores the response and returns an empty string.
 */
package com.milania.config.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;

public class ConfigValueListRequest extends ApiCall<String> {

    public ConfigValueListRequest(String keyList) {
        super("config.getConfigValueList", 0);
        setOrigin("api-gateway");
        JsonArray array;
        try {
            array = new JsonArray();
            array.add(new JsonPrimitive(keyList));
            // For example, the key "home" is sent as the string ["home"].
            params.put("keyList", array.toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected String getResult(JsonObject jsonObject) {
        return "";
    }
}

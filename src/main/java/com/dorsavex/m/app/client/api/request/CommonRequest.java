/*
 * Sends a gateway call built from a ready-made request object. The method name comes from "_mt",
 * each non-null member is copied into params, and the raw response comes back as JSON text.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;

import java.util.Map;

/**
 * Sends a gateway call that a web page built: the object holds "_mt" and every parameter as is.
 */
public class CommonRequest extends ApiCall<String> {

    public CommonRequest(JsonObject request, int securityType) {
        // If "_mt" is absent, get returns null and this line throws.
        super(request.get("_mt").getAsString(), securityType);
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonNull()) {
                // Primitives go in as plain text, so "abc" loses its quotes and 5 becomes "5";
                // objects and arrays stay JSON text. The "_mt" member itself is copied too.
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    @Override
    protected String getResult(JsonObject jsonObject) {
        return jsonObject.toString();
    }
}

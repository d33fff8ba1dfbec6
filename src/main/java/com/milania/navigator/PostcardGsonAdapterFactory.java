/*
 * Plugs into Gson as a factory. For a Bundle type it returns an adapter that writes each key's
 * value with Gson's own adapter for that value's runtime class, and reads a JSON object back into
 * string extras. Other types get null, so Gson goes on to its other factories. The round trip
 * loses types: an int extra written as 3 comes back as the string "3", and nested objects or
 * arrays are dropped.
 */
package com.milania.navigator;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Lets {@link Postcard#gson} write a Postcard: its extras {@link Bundle} becomes a JSON object of
 * its keys and values. Read back, primitive values become string extras.
 */
class PostcardGsonAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        if (!Bundle.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Bundle>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void write(JsonWriter out, Bundle bundle) throws IOException {
                // A null Bundle is written as JSON null, which read turns back into a null Bundle.
                if (bundle == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                for (String key : bundle.keySet()) {
                    // Bundle.get returns the boxed value whatever its type, so the adapter is
                    // looked up per value; e.g. an Integer is written as a number and a String as
                    // a quoted string.
                    Object value = bundle.get(key);
                    out.name(key);
                    if (value == null) {
                        out.nullValue();
                    } else {
                        ((TypeAdapter) gson.getAdapter(value.getClass())).write(out, value);
                    }
                }
                out.endObject();
            }

            @Override
            public Bundle read(JsonReader in) throws IOException {
                // The whole value is read as a tree first, so its shape can be checked before
                // anything is built. A JSON null arrives as JsonNull, which is not an object, so
                // it also gives null.
                JsonElement element = gson.getAdapter(JsonElement.class).read(in);
                if (element == null || !element.isJsonObject()) {
                    return null;
                }
                Bundle bundle = new Bundle();
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        // getAsString turns numbers and booleans into text, e.g. true becomes
                        // "true"; null, array and object values are skipped.
                        bundle.putString(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                return bundle;
            }
        };
    }
}

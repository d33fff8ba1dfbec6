/*
 * Wraps one shared Gson instance for JSON conversion and turns failures into a logged report plus
 * a fallback value. toJson falls back to an empty string and fromJson to null. parseList returns
 * the elements converted before the failure.
 */
package com.milania.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> String toJson(T object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            Logger.reportException("GsonUtil.objectToString", e);
            return "";
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            Logger.reportException("GsonUtil.stringToObject", e);
            return null;
        }
    }

    /**
     * Gives callers the shared instance for conversions these helpers do not cover.
     */
    public static Gson getGsonClient() {
        return gson;
    }

    /**
     * Expects a JSON array. An empty or null string, or JSON that is not an array, yields an empty
     * list rather than null. Each element is converted by a Gson created here, not by the shared
     * field.
     */
    public static <T> List<T> parseList(String jsonString, Class<T> T) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        JsonParser parser = new JsonParser();
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JsonElement el = parser.parse(jsonString);
                if (el != null) {
                    JsonArray jsonArray = el.getAsJsonArray();
                    if (jsonArray != null) {
                        for (JsonElement element : jsonArray) {
                            list.add(gson.fromJson(element, T));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.reportException("GsonUtil.stringToList", e);
        }
        return list;
    }
}

/*
 * Maps a single tracking event, a context text and a time string, to and from a JSON object;
 * fromJson yields null for null or empty input, and serialize omits either field when it is null.
 */
package com.dorsavex.lib.modules.mine.logistics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

public class LogisticsEvent implements JsonSerializable {
    public String context;
    public String time;


    /**
     * Both keys are optional; an object holding only unknown keys still returns an event with both
     * fields null.
     */
    public static LogisticsEvent fromJson(JsonObject jsonObject) {
        if (jsonObject == null || jsonObject.isJsonNull() || jsonObject.size() == 0) {
            return null;
        }

        LogisticsEvent infoEvent = new LogisticsEvent();

        JsonElement contextElement = jsonObject.get("context");
        if (contextElement != null && !contextElement.isJsonNull()) {
            infoEvent.context = contextElement.getAsString();
        }

        JsonElement timeElement = jsonObject.get("time");
        if (timeElement != null && !timeElement.isJsonNull()) {
            infoEvent.time = timeElement.getAsString();
        }

        return infoEvent;
    }

    @Override
    public JsonObject serialize() {
        JsonObject infoEvent = new JsonObject();

        if (context != null){
            infoEvent.addProperty("context", this.context);
        }
        if (time != null){
            infoEvent.addProperty("time", this.time);
        }

        return infoEvent;
    }
}

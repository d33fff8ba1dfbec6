package com.milania.common.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milania.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Page event tracking. Each event goes to StatTracker under its event id, with the page's URL as
 * "page_url" unless the caller put one in the EventMore.
 */
public class SAStat {

    /**
     * Event properties by name; a key set twice keeps the later value.
     */
    public static class EventMore extends HashMap<String, String> {

        public static EventMore build() {
            return new EventMore();
        }

        /**
         * The properties of a JSON object text (an item's tracking data); none for a blank or
         * malformed text.
         */
        public static EventMore build(String json) {
            EventMore more = new EventMore();
            if (TextUtils.isEmpty(json)) {
                return more;
            }
            try {
                JsonObject object = JsonParser.parseString(json).getAsJsonObject();
                for (java.util.Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    JsonElement value = entry.getValue();
                    more.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            } catch (RuntimeException e) {
                // Not a JSON object: no properties.
            }
            return more;
        }

        public EventMore putKv(String key, String value) {
            put(key, value);
            return this;
        }
    }

    public static void trackView(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    public static void trackClick(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    /**
     * A tap on view, reported for the screen that holds it.
     */
    public static void trackClick(View view, String eventId, EventMore more) {
        track(activityOf(view), eventId, more);
    }

    /**
     * view was shown, reported for the screen that holds it.
     */
    public static void trackExposure(View view, String eventId, EventMore more) {
        track(activityOf(view), eventId, more);
    }

    private static BaseActivity activityOf(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof BaseActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof BaseActivity ? (BaseActivity) context : null;
    }

    private static void track(BaseActivity activity, String eventId, EventMore more) {
        EventMore properties = more == null ? EventMore.build() : more;
        if (TextUtils.isEmpty(properties.get("page_url")) && activity != null) {
            properties.put("page_url", activity.getCurrentPageUrl());
        }
        StatTracker.track2(eventId, properties);
    }
}

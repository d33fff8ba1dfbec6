package com.milania.common.utils;

import android.text.TextUtils;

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

        public EventMore putKv(String key, String value) {
            put(key, value);
            return this;
        }

        public EventMore withVid(String vid) {
            return putKv("_vid", vid);
        }

        public EventMore withEventPosition(int position) {
            return putKv("event_position", String.valueOf(position));
        }
    }

    public static void trackView(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    public static void trackClick(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    /** Click on a page given by its URL. */
    public static void trackClick(String pageUrl, String eventId, EventMore more) {
        track(pageUrl, eventId, more);
    }

    /** Element shown on a page given by its URL. */
    public static void trackExpose(String pageUrl, String eventId, EventMore more) {
        track(pageUrl, eventId, more);
    }

    private static void track(String pageUrl, String eventId, EventMore more) {
        EventMore properties = more == null ? EventMore.build() : more;
        if (TextUtils.isEmpty(properties.get("page_url")) && pageUrl != null) {
            properties.put("page_url", pageUrl);
        }
        StatTracker.track2(eventId, properties);
    }

    private static void track(BaseActivity activity, String eventId, EventMore more) {
        EventMore properties = more == null ? EventMore.build() : more;
        if (TextUtils.isEmpty(properties.get("page_url")) && activity != null) {
            properties.put("page_url", activity.getCurrentPageUrl());
        }
        StatTracker.track2(eventId, properties);
    }
}

package com.milania.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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
    }

    public static void trackView(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    public static void trackClick(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    /** A click on a view: the page is the view's activity. */
    public static void trackClick(View view, String eventId, EventMore more) {
        Context context = view == null ? null : view.getContext();
        track(context instanceof BaseActivity ? (BaseActivity) context : null, eventId, more);
    }

    private static void track(BaseActivity activity, String eventId, EventMore more) {
        EventMore properties = more == null ? EventMore.build() : more;
        if (TextUtils.isEmpty(properties.get("page_url")) && activity != null) {
            properties.put("page_url", activity.getCurrentPageUrl());
        }
        StatTracker.track2(eventId, properties);
    }
}

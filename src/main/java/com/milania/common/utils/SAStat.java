/*
 * Sends analytics events to StatTracker, first filling in page_url when the caller's properties
 * have no non-empty one. The overloads differ only in where the page comes from: a BaseActivity or
 * a View's enclosing BaseActivity, a BaseFragment, an explicit URL string, or any
 * NavigatorPathProvider. View, click and exposure variants for the same source are handled the
 * same way. A non-null EventMore is filled in and sent as it is, so the caller's map gains
 * page_url, and reusing that map keeps the first page. A page that cannot be resolved still sends
 * the event, just without page_url.
 */
package com.milania.common.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.milania.common.base.BaseActivity;
import com.milania.navigator.h.NavigatorPathProvider;
import com.milania.common.base.BaseFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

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
         * Properties from a JSON object text; blank or unreadable text gives none.
         */
        public static EventMore build(String json) {
            EventMore more = new EventMore();
            try {
                // A JSON text that is not an object, or is malformed, throws a RuntimeException
                // before anything is put. The catch then returns the empty map.
                JsonObject object = JsonParser.parseString(json).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    // A primitive keeps its bare value, so the JSON string "a" is stored as a,
                    // without quotes. An array or object is stored as its JSON text, so
                    // {"ids":[1,2]} gives ids = "[1,2]".
                    more.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                            ? entry.getValue().getAsString() : entry.getValue().toString());
                }
            } catch (RuntimeException e) {
                // no properties
            }
            return more;
        }

        /**
         * The id that the server gave the item shown, as property "_vid".
         */
        public EventMore withVid(String vid) {
            return putKv("_vid", vid);
        }

        /** Puts every pair of the map. */
        public EventMore putKv(Map<String, String> pairs) {
            // putAll replaces the values of keys already present, so the later value wins.
            putAll(pairs);
            return this;
        }

        public EventMore putKv(String key, String value) {
            // Returns this so that calls chain, as in build().withVid(v).withEventPosition(2).
            put(key, value);
            return this;
        }

        public static EventMore build(String key, String value) {
            return new EventMore().putKv(key, value);
        }

        public EventMore withEventPosition(int position) {
            // The position is stored as decimal text, so 3 becomes "3".
            return putKv("event_position", String.valueOf(position));
        }
    }

    /**
     * View, click and exposure all go to the same private track; the name only states the intent
     * at the call site.
     */
    public static void trackView(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    public static void trackClick(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    /**
     * With no properties, track builds an empty map that holds only page_url.
     */
    public static void trackExposure(BaseActivity activity, String eventId) {
        track(activity, eventId, null);
    }

    public static void trackExposure(BaseActivity activity, String eventId, EventMore more) {
        track(activity, eventId, more);
    }

    /**
     * Click on a view; the page is that of the activity the view sits in.
     */
    public static void trackClick(View view, String eventId, EventMore more) {
        // activityOf may give null, and the event is then sent without page_url.
        track(activityOf(view), eventId, more);
    }

    /**
     * A view shown on its page; the page is that of the activity the view sits in.
     */
    public static void trackExposure(View view, String eventId, EventMore more) {
        track(activityOf(view), eventId, more);
    }

    private static BaseActivity activityOf(View view) {
        Context context = view == null ? null : view.getContext();
        // Views inside dialogs or themed wrappers reach their activity through a chain of
        // ContextWrappers. The loop follows getBaseContext until it reaches a BaseActivity or a
        // context that is not a wrapper, and in that second case the result is null.
        while (context instanceof ContextWrapper && !(context instanceof BaseActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof BaseActivity ? (BaseActivity) context : null;
    }

    /**
     * Events of a section inside a fragment: the page is the fragment's.
     */
    public static void trackClick(BaseFragment fragment, String eventId) {
        trackClick(fragment, eventId, null);
    }

    public static void trackClick(BaseFragment fragment, String eventId, EventMore more) {
        trackIn(fragment, eventId, more);
    }

    public static void trackExposure(BaseFragment fragment, String eventId, EventMore more) {
        trackIn(fragment, eventId, more);
    }

    private static void trackIn(BaseFragment fragment, String eventId, EventMore more) {
        // A null more gets a fresh map; a non-null one is changed in place.
        EventMore properties = more == null ? EventMore.build() : more;
        // isEmpty covers both a missing key and an empty value, so an empty page_url from the
        // caller is replaced by the fragment's own page URL.
        if (TextUtils.isEmpty(properties.get("page_url")) && fragment != null) {
            properties.put("page_url", fragment.getCurrentPageUrl());
        }
        StatTracker.track(eventId, properties);
    }

    /**
     * A server-described event: its type goes out as "event_type", the source page as "page_url".
     */
    public static void trackEvent(String source, String eventId, String eventType, EventMore more) {
        EventMore properties = more == null ? EventMore.build() : more;
        // event_type always overwrites any value the caller set, unlike page_url, which the
        // caller's value keeps.
        properties.put("event_type", eventType);
        if (TextUtils.isEmpty(properties.get("page_url"))) {
            properties.put("page_url", source);
        }
        StatTracker.track(eventId, properties);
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
        // A null pageUrl leaves page_url out rather than storing null.
        if (TextUtils.isEmpty(properties.get("page_url")) && pageUrl != null) {
            properties.put("page_url", pageUrl);
        }
        StatTracker.track(eventId, properties);
    }

    /**
     * Reports what a page (a screen, fragment or view that knows its page) shows; the page gives
     * the "page_url".
     */
    public static void reportExposure(Object page, String eventId, EventMore more) {
        report(page, eventId, more);
    }

    public static void reportExposure(Object page, String eventId) {
        report(page, eventId, null);
    }

    public static void reportClick(Object page, String eventId, EventMore more) {
        report(page, eventId, more);
    }

    public static void reportClick(Object page, String eventId) {
        report(page, eventId, null);
    }

    private static void report(Object page, String eventId, EventMore more) {
        EventMore properties = more == null ? EventMore.build() : more;
        // A view whose own context is a NavigatorPathProvider stands in for its page. This checks
        // only the view's direct context and does not unwrap ContextWrappers the way activityOf
        // does.
        if (page instanceof View && ((View) page).getContext() instanceof NavigatorPathProvider) {
            page = ((View) page).getContext();
        }
        // Objects that are not NavigatorPathProviders add no page_url, but the event is still
        // sent.
        if (TextUtils.isEmpty(properties.get("page_url")) && page instanceof NavigatorPathProvider) {
            properties.put("page_url", ((NavigatorPathProvider) page).getNavigatorPath());
        }
        StatTracker.track(eventId, properties);
    }

    private static void track(BaseActivity activity, String eventId, EventMore more) {
        EventMore properties = more == null ? EventMore.build() : more;
        // Same fill rule as the other paths: the activity's current page URL is used only when the
        // caller gave none.
        if (TextUtils.isEmpty(properties.get("page_url")) && activity != null) {
            properties.put("page_url", activity.getCurrentPageUrl());
        }
        StatTracker.track(eventId, properties);
    }
}

/*
 * Runs action URLs through registered ActionInterceptor handlers and broadcasts each result to
 * callbacks registered for that action. handleAction may first let a route mapping rewrite the URL
 * and fill the bundle, then strips the fixed action prefix and asks interceptors in registration
 * order until one returns non-null, passing that result to notifyListeners. Callbacks are held
 * through weak references, so one with no other strong reference can be collected and is then
 * skipped.
 */
package com.milania.navigator.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.navigator.data.RouteRequest;
import com.milania.navigator.util.NavigatorRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ActionRouter {
    private ArrayList<ActionInterceptor> interceptors = new ArrayList<>();
    private HashMap<String, Set<WeakReference<ActionCallback>>> listeners = new HashMap<>();

    public static ActionRouter getInstance() {
        return RouterHolder.INSTANCE;
    }

    private static final class RouterHolder {
        private static final ActionRouter INSTANCE = new ActionRouter();
    }

    public void addInterceptor(ActionInterceptor actionInterceptor) {
        // contains uses equals, so an interceptor is added at most once; insertion order is the
        // order handleAction tries them.
        if (actionInterceptor != null && !this.interceptors.contains(actionInterceptor)) {
            this.interceptors.add(actionInterceptor);
        }
    }

    public void addListener(String action, ActionCallback actionCallback) {
        if (actionCallback != null) {
            // Listeners are keyed by the action path without the scheme and host
            if (action != null && action.startsWith("https://actionapp.example/")) {
                // 26 is the length of the prefix tested above, so the key equals the action name
                // that handleAction strips and later passes to notifyListeners.
                action = action.substring(26);
            }
            Set<WeakReference<ActionCallback>> set = this.listeners.get(action);
            if (set == null) {
                set = new CopyOnWriteArraySet<>();
            }
            // WeakReference does not override equals, so registering the same callback twice
            // stores two entries and it is called twice per result.
            set.add(new WeakReference<>(actionCallback));
            this.listeners.put(action, set);
        }
    }

    public void notifyListeners(String action, String result) {
        Set<WeakReference<ActionCallback>> set = this.listeners.get(action);
        if (set != null) {
            for (WeakReference<ActionCallback> weakReference : set) {
                if (weakReference != null) {
                    ActionCallback actionCallback = weakReference.get();
                    // A collected callback is skipped, but its reference stays in the set.
                    if (actionCallback != null) {
                        actionCallback.onResult(action, result);
                    }
                }
            }
        }
    }

    public String handleAction(@NonNull Context context, @NonNull String url, @Nullable Bundle bundle) {
        if (bundle != null) {
            // The mapping lookup runs only when a bundle is passed. A mapping whose extras hold a
            // non-empty "yitaction" replaces the URL with it, and each other extra is copied into
            // the bundle as a string, e.g. a Double 2.0 becomes "2.0".
            RouteRequest mapping = NavigatorRegistry.findMapping(url);
            if (mapping != null) {
                Map<String, Object> extras = mapping.getExtras();
                if (extras != null) {
                    Object obj = extras.get("yitaction");
                    if (obj != null && !TextUtils.isEmpty(obj.toString())) {
                        url = obj.toString();
                        for (String key : extras.keySet()) {
                            if (!"yitaction".equals(key)) {
                                bundle.putString(key, String.valueOf(extras.get(key)));
                            }
                        }
                    }
                }
            }
        }
        // Non-action URLs return null, unlike the string returned below when no interceptor
        // answers.
        if (!url.startsWith("https://actionapp.example/")) {
            return null;
        }
        String action = url.substring(26);
        if (bundle == null) {
            bundle = new Bundle();
        }
        Iterator<ActionInterceptor> it = this.interceptors.iterator();
        while (it.hasNext()) {
            String result = it.next().handleAction(context, action, bundle);
            if (result != null) {
                notifyListeners(action, result);
                return result;
            }
        }
        // Returned when every interceptor declines; listeners are not notified then.
        return "no action Interceptor";
    }
}

/*
 * Singleton holding RouteInterceptor instances in lists keyed by priority. intercept walks the
 * lists from highest priority to lowest, each in insertion order, and stops at the first
 * interceptor returning true. The defaults set up at construction therefore run as monkey ban
 * (100, only if enabled at that moment), redirect (2), external browser (1), then login (0).
 */
package com.milania.navigator.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.milania.navigator.Postcard;
import com.milania.navigator.data.RouteRequest;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class InterceptorRegistry {
    private static final InterceptorRegistry INSTANCE = new InterceptorRegistry();
    // Higher priority values are run first
    private SortedMap<Integer, List<RouteInterceptor>> interceptors = new TreeMap(new Comparator<Integer>() {

        @Override // java.util.Comparator
        public int compare(Integer num, Integer num2) {
            // Swapping the arguments reverses natural order, so keys 100, 2, 1, 0 iterate in that
            // sequence.
            return num2.compareTo(num);
        }
    });

    private InterceptorRegistry() {
        registerDefaults();
    }

    public static InterceptorRegistry getInstance() {
        return INSTANCE;
    }

    public void register(RouteInterceptor routeInterceptor, int i) {
        if (routeInterceptor == null) {
            return;
        }
        // Adding to an existing priority first removes the instance from every other priority, so
        // it moves; creating a new priority list does not do that removal.
        if (this.interceptors.containsKey(Integer.valueOf(i))) {
            List<RouteInterceptor> list = this.interceptors.get(Integer.valueOf(i));
            // indexOf uses equals, so the same interceptor at the same priority is ignored.
            if (list.indexOf(routeInterceptor) == -1) {
                unregister(routeInterceptor);
                list.add(routeInterceptor);
                return;
            }
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(routeInterceptor);
        this.interceptors.put(Integer.valueOf(i), arrayList);
    }

    private void unregister(RouteInterceptor routeInterceptor) {
        if (routeInterceptor == null) {
            return;
        }
        Iterator<Map.Entry<Integer, List<RouteInterceptor>>> iterator = this.interceptors.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<RouteInterceptor>> entry = iterator.next();
            if (entry.getValue().indexOf(routeInterceptor) != -1) {
                entry.getValue().remove(routeInterceptor);
                if (entry.getValue().size() == 0) {
                    // Empty lists are removed through the iterator, which keeps the entry-set walk
                    // free of ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
    }

    public boolean intercept(@NonNull Context context, @NonNull Postcard postcard, @NonNull RouteRequest routeRequest) {
        // Any exception thrown by an interceptor is swallowed and the route is then treated as not
        // intercepted.
        try {
            for (Map.Entry<Integer, List<RouteInterceptor>> entry : this.interceptors.entrySet()) {
                for (RouteInterceptor routeInterceptor : entry.getValue()) {
                    if (routeInterceptor.intercept(context, postcard, routeRequest)) {
                        return true;
                    }
                }
            }
        } catch (Exception unused) {
        }
        return false;
    }

    public void registerDefaults() {
        register(new LoginInterceptor(), 0);
        register(new ExternalBrowserInterceptor(), 1);
        register(new RedirectInterceptor(), 2);
        if (MonkeyBanInterceptor.isMonkeyEnabled()) {
            register(new MonkeyBanInterceptor(), 100);
        }
    }
}

/*
 * Immutable route value holding a non-null url and an optional argument map, plus a mutable
 * builder that collects url, args and a transition type through chained setters before creating
 * the route.
 */
package com.milania.module.flutterlib.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class FlutterRoute {

    @NonNull
    public final String url;
    @Nullable
    public final Map<String, Object> args;

    public FlutterRoute(@NonNull String url, @Nullable Map<String, Object> args, int transitionType) {
        this.url = url;
        this.args = args;
    }

    /**
     * Fields start as null and 0, so a route built without calling setUrl gets a null url; each
     * setter returns this so calls can be chained.
     */
    public static class FlutterRouteBuilder {
        @NonNull
        String url;
        @Nullable
        Map<String, Object> args;
        int transitionType;

        @NonNull
        public String getUrl() {
            return url;
        }

        public FlutterRouteBuilder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        public FlutterRouteBuilder setArgs(@Nullable Map<String, Object> args) {
            this.args = args;
            return this;
        }

        public FlutterRouteBuilder setTransitionType(int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        /**
         * Creates a new FlutterRoute from the current values on every call, so one builder can
         * produce several routes.
         */
        public FlutterRoute build() {
            return new FlutterRoute(url, args, transitionType);
        }

        @Nullable
        public Map<String, Object> getArgs() {
            return args;
        }

        public int getTransitionType() {
            return transitionType;
        }
    }
}

/*
 * Keeps the Application in one static field that init sets and getApplicationContext reads, for
 * code that has no context of its own.
 */
package com.milania.yitbridge;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application for code that has no context of its own.
 */
public final class YitBridgeTrojan {
    private static Application application;

    private YitBridgeTrojan() {
    }

    /**
     * Called once by the Application before any module starts.
     */
    public static void init(Application app) {
        // A second call replaces the stored Application.
        application = app;
    }

    /**
     * The Application itself, so callers may cast it to {@link Application}. Null before
     * {@link #init(Application)}.
     */
    public static Context getApplicationContext() {
        return application;
    }
}

/*
 * Registers a ComponentCallbacks2 on the application that clears Glide's memory cache. On low
 * memory it always clears; on a trim request it clears only when free heap is under the caller's
 * threshold. The callbacks are never unregistered, so each start call adds one more listener.
 */
package com.milania.utils.memory;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.milania.utils.Logger;

/**
 * Frees the image memory cache when the system asks the app to trim memory while little heap is
 * left, or when memory runs low.
 */
public class MemoryGuard {

    /**
     * Registers the guard on the application. minFreeBytes is the free heap, counted against the
     * heap's maximum size, below which a trim request clears the cache.
     */
    public static void start(Context context, final long minFreeBytes) {
        // Using the application context ties both the registration and the Glide lookup to the app
        // rather than to the context that was passed in.
        final Context app = context.getApplicationContext();
        app.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                if (freeHeapBytes() < minFreeBytes) {
                    Logger.info("MemoryGuard", "trim level " + level + ", free heap " + freeHeapBytes());
                    Glide.get(app).clearMemory();
                }
            }

            @Override
            public void onLowMemory() {
                Glide.get(app).clearMemory();
            }

            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
            }
        });
    }

    private static long freeHeapBytes() {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free; with a 256 MB maximum, 200 MB total and 20 MB free, 180
        // MB is used and 76 MB counts as free.
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}

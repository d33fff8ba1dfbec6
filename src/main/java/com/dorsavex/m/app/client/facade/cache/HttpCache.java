/*
 * Disk-backed store for API responses, keyed by an ApiCall's method name and an md5 of the app
 * version code plus the call's string info. Each value is a CacheEntry serialised to JSON. init
 * lazily creates the DiskCache once under double-checked locking, and every public method calls it
 * before touching the store. getEntry returns any unexpired entry whether fresh or stale, while
 * getCachedResult returns only a fresh entry's result. put writes only for calls flagged for
 * storage, and remove overwrites the key with an empty string.
 */
package com.dorsavex.m.app.client.facade.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.mobile.app.client.util.DeviceUtils;
import com.milania.utils.DateUtil;
import com.milania.utils.app.AppUtils;
import com.milania.utils.cache.DiskCache;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;

public class HttpCache {
    /**
     * volatile so that a thread seeing true on the unlocked first check also sees the cacheStore
     * assigned before it.
     */
    private volatile static boolean initialized = false;
    private static DiskCache cacheStore;
    private HttpCache() {}

    public static void init() {
        if (initialized) {
            return;
        }
        synchronized (HttpCache.class) {
            if (initialized) {
                return;
            }
            File cacheDir = new File(YitBridgeTrojan.getApplicationContext().getCacheDir(), "yit_http_cache");
            cacheDir.mkdirs();
            cacheStore = new DiskCache(YitBridgeTrojan.getApplicationContext(), Runtime.getRuntime().freeMemory() / 100,
                    cacheDir.getAbsolutePath());
            initialized = true;
        }
    }

    @NonNull
    public static String buildCacheKey(@NonNull ApiCall call) {
        init();
        // The version code is part of the hashed text, so entries written by another app build
        // produce different keys and are not found.
        return "httpcache_key_" + call.getMethodName() + "_"
                + DeviceUtils.md5(AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext()) + call.getStringInfo());
    }

    @Nullable
    public static CacheEntry getEntry(@NonNull ApiCall call) {
        if (!call.shouldCache()) {
            return null;
        }
        init();
        if (cacheStore != null) {
            String key = buildCacheKey(call);
            String result = cacheStore.get(key, String.class);
            CacheEntry entry = CacheEntry.fromJson(result);
            // A null entry covers a missing key, a key blanked by remove, and unparseable data
            // alike.
            if (entry != null) {
                if (entry.isExpired()) {
                    remove(call);
                } else {
                    return entry;
                }
            }
        }
        return null;
    }

    public static void remove(@NonNull ApiCall call) {
        init();
        String key = buildCacheKey(call);
        // Removal stores an empty string rather than deleting the key, which CacheEntry.fromJson
        // turns into null on the next read.
        cacheStore.put(key, "");
    }

    @Nullable
    public static String getCachedResult(@NonNull ApiCall call) {
        if (!call.shouldCache()) {
            return null;
        }
        init();
        if (cacheStore != null) {
            String key = buildCacheKey(call);
            String result = cacheStore.get(key, String.class);
            CacheEntry entry = CacheEntry.fromJson(result);
            if (entry != null) {
                // An expired entry is blanked on disk, yet the in-memory entry is still checked
                // for freshness below before this call returns.
                if (entry.isExpired()) {
                    remove(call);
                }
                if (entry.isActive()) {
                    return entry.getResult();
                }
            }
        }
        return null;
    }

    public static void put(@NonNull String value, @NonNull ApiCall call) {
        // Writing is gated by isStorageCache, while both read methods are gated by shouldCache.
        if (!call.isStorageCache()) {
            return;
        }
        init();
        String key = buildCacheKey(call);
        // The creation time is calibrated, and CacheEntry later measures age against
        // DateUtil.getCurrentTime.
        CacheEntry entry = new CacheEntry(value, DateUtil.toCalibratedTime(System.currentTimeMillis()));
        cacheStore.put(key, entry.toJson());
    }
}

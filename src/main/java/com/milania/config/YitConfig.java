/*
 * Hands out one shared ConfigEntry per cache file and asks it to refresh, in one of three ways: on
 * the caller's thread, on a worker thread with a main-thread callback, or as a forced preload of
 * several keys. All three paths go through entry(). It turns an HTML URL into its encoded storage
 * key, resolves the key against the cache directory and memoizes the entry in a concurrent map
 * keyed by file path, so concurrent callers for the same key share one instance.
 */
package com.milania.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.config.cache.CacheDirectory;
import com.milania.config.entry.ConfigEntry;
import com.milania.utils.ThreadUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remote configuration. Each key has one {@link ConfigEntry} for the life of the process, kept in
 * a file under {@link CacheDirectory}; the bundled asset "yitconfig/&lt;key&gt;" is its first copy.
 * TEXT values come from the gateway's resources, ABTEST values from its config values, HTML
 * values from the URL that is their key, and FILE values are files downloaded from the URL the
 * gateway names.
 */
public class YitConfig {

    public enum Type {
        TEXT, ABTEST, HTML, FILE
    }

    /** Entries by the path of their file. */
    private static final Map<String, ConfigEntry> entries = new ConcurrentHashMap<>();

    /**
     * The entry for key, refreshed on the calling thread. With a local copy it returns at once and
     * the remote value is fetched in the background; without one it waits for the fetch. An empty
     * key gives an empty entry and no fetch.
     */
    @NonNull
    public static ConfigEntry getConfig(@NonNull Type type, @Nullable String key) {
        if (TextUtils.isEmpty(key)) {
            // A file-less entry that is not stored in the map, so every empty-key call gets a
            // fresh one.
            return new ConfigEntry(null);
        }
        ConfigEntry entry = entry(type, key);
        // Passing false lets the entry skip a remote fetch it has already run; preload passes
        // true.
        entry.refresh(type, false);
        return entry;
    }

    /**
     * Loads as {@link #getConfig(Type, String)} does on a worker thread, then hands the entry to
     * callback, if any, on the main thread.
     */
    public static void getConfig(@NonNull final Type type, @Nullable final String key,
                                 @Nullable final ConfigCallback callback) {
        // The lookup runs off the caller's thread because it may block on the network when no
        // local copy exists.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                final ConfigEntry entry = getConfig(type, key);
                if (callback != null) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onConfigLoaded(entry);
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches each key again on a worker thread, forcing a remote fetch even where one has run.
     */
    public static void preload(@NonNull final Type type, final String... keys) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                for (String key : keys) {
                    if (!TextUtils.isEmpty(key)) {
                        // Null or empty keys among the varargs are skipped, not turned into empty
                        // entries.
                        entry(type, key).refresh(type, true);
                    }
                }
            }
        });
    }

    private static ConfigEntry entry(Type type, String key) {
        // Only HTML keys are encoded; other types use the key as a relative path under the cache
        // directory, e.g. "home_banner" becomes <cacheDir>/home_banner.
        String storageKey = Type.HTML.equals(type) ? ConfigUrls.getHtmlKey(key) : key;
        File file = new File(CacheDirectory.getCacheDir(), storageKey);
        ConfigEntry entry = entries.get(file.getPath());
        if (entry == null) {
            entry = new ConfigEntry(file);
            // putIfAbsent settles races: if another thread stored an entry between the get and
            // here, that entry wins and the one just built is dropped.
            ConfigEntry old = entries.putIfAbsent(file.getPath(), entry);
            if (old != null) {
                entry = old;
            }
        }
        return entry;
    }
}

/*
 * Holds Parcelable values by string key and evicts the least recently accessed ones once the
 * number of keys passes the limit.
 */
package com.dorsavex.modules.productinfo.cache;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class LruParcelableCache {
    /**
     * Access order moves each key that is read or written to the end, so the iterator's first
     * entry is always the least recently used.
     */
    private final Map<String, Parcelable> entries = new LinkedHashMap<>(32, 0.75f, true);

    private long size;
    private long maxSize;

    LruParcelableCache(long maxSize) {
        // The stored limit is twice the argument; for example, 10 allows 20 entries. Zero or a
        // negative value means no limit.
        this.maxSize = maxSize > 0 ? maxSize * 2 : Long.MAX_VALUE;
        this.size = 0;
    }

    @Nullable
    public synchronized Parcelable get(@NonNull String key) {
        return entries.get(key);
    }

    public synchronized void remove(String key) {
        if (entries.remove(key) != null)
            --this.size;
    }

    public synchronized boolean put(@NonNull String key, @NonNull Parcelable resource) {
        // The count goes up first and is undone if the key already existed, so size tracks
        // distinct keys.
        ++this.size;
        final Parcelable old = entries.put(key, resource);
        if (old != null) this.size--;

        if (this.size > this.maxSize) trimToSize(this.maxSize);
        return true;
    }

    // Evicts the least recently accessed entries until the count fits.
    private synchronized void trimToSize(long size) {
        Iterator<Map.Entry<String, Parcelable>> cache;

        while (this.size > size) {
            // Each pass takes a new iterator and removes its first, eldest entry.
            cache = entries.entrySet().iterator();
            cache.next();
            --this.size;

            cache.remove();
        }
    }
}

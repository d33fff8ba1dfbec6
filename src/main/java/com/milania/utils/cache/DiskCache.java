/*
 * Persists JSON-serialized objects on disk through a DiskLruCache, one value per entry, keyed by
 * the MD5 of the caller's key. The store is opened once in the constructor; if that fails, every
 * later call quietly does nothing. get measures age from the entry file's last-modified time, so
 * each put restarts that entry's lifetime.
 */
package com.milania.utils.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.milania.utils.CacheUtils;
import com.milania.utils.GsonUtil;
import com.milania.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 磁盘键值缓存
 * <p>
 * Each value is stored as JSON in its own file. Once the files pass maxSize bytes, the least
 * recently used entries are deleted. An entry written timeoutMinutes or more ago reads as missing
 * and is deleted; a timeout of zero or less turns expiry off.
 */
public class DiskCache {

    private final DiskLruCache store;
    private final int timeoutMinutes;

    /**
     * A cache whose entries don't expire.
     */
    public DiskCache(Context context, long maxSize, @Nullable String dir) {
        this(context, maxSize, dir, 0);
    }

    /**
     * @param maxSize        size limit in bytes
     * @param dir            cache folder; null means "yit_disk_cache" under the app's cache dir
     * @param timeoutMinutes 有效期，单位分钟
     */
    public DiskCache(Context context, long maxSize, @Nullable String dir, int timeoutMinutes) {
        this.timeoutMinutes = timeoutMinutes;
        File folder = dir != null ? new File(dir) : new File(context.getCacheDir(), "yit_disk_cache");
        DiskLruCache opened = null;
        try {
            // Version 1 and one value per entry; that single value is why get and put always use
            // index 0.
            opened = DiskLruCache.open(folder, 1, 1, maxSize);
        } catch (IOException e) {
            // Without a store, get returns null and put does nothing.
            Logger.reportException("DiskCache.open", e);
        }
        store = opened;
    }

    /**
     * Returns null when the key is missing, expired or can't be read as cls.
     */
    @Nullable
    public <T> T get(String key, Class<T> cls) {
        if (store == null) {
            return null;
        }
        try {
            String fileKey = toFileKey(key);
            DiskLruCache.Value value = store.get(fileKey);
            if (value == null) {
                return null;
            }
            // Age comes from the file's modification time, which put sets; with a 30 minute
            // timeout, an entry exactly 30 minutes old already counts as expired.
            if (timeoutMinutes > 0 && CacheUtils.minutesBetween(value.getFile(0).lastModified(),
                    System.currentTimeMillis()) >= timeoutMinutes) {
                store.remove(fileKey);
                return null;
            }
            return GsonUtil.getGsonClient().fromJson(value.getString(0), cls);
        } catch (Exception e) {
            // Read errors and parse errors both end here, and neither is logged, unlike failures
            // in put.
            return null;
        }
    }

    /**
     * Stores value (null included) under key, replacing what was there.
     */
    public void put(String key, @Nullable Object value) {
        if (store == null) {
            return;
        }
        DiskLruCache.Editor editor = null;
        try {
            // null while another thread is writing the same key; that write wins.
            editor = store.edit(toFileKey(key));
            if (editor != null) {
                // Gson writes a null value as the text null, which get parses back to null, so a
                // stored null reads the same as a missing key.
                editor.set(0, GsonUtil.getGsonClient().toJson(value));
                editor.commit();
            }
        } catch (Exception e) {
            Logger.reportException("DiskCache.put", e);
        } finally {
            if (editor != null) {
                // If toJson, set or commit throws, this releases the entry's edit so later puts on
                // the same key are not blocked.
                editor.abortUnlessCommitted();
            }
        }
    }

    /**
     * File keys may only hold [a-z0-9_-], so each key is stored under its MD5 in hex.
     */
    private static String toFileKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        // Signum 1 keeps the number non-negative, and the 032 width restores leading zeros, so
        // every key maps to exactly 32 hex characters.
        return String.format("%032x", new BigInteger(1, digest));
    }
}

/*
 * Hands out one FileCache per cache directory within the current process, creating the directory
 * and an LruFileStore for it on first request; removing an entry by key is its only operation.
 */
package com.milania.resource.cache;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileCache {
    /**
     * Keys are the absolute directory path followed by "_" and the process id, e.g.
     * "/cache/YitCache_1234" for pid 1234.
     */
    private static Map<String, FileCache> instances = new HashMap<>();
    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }
    private LruFileStore store;

    private FileCache(File dir, long maxSize, int maxCount) {
        // Throws RuntimeException when the directory is missing and mkdirs fails; failures of the
        // chmod command below are ignored.
        if (!dir.exists()) {
            boolean ret = dir.mkdirs();
            if (!ret)
                throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        }
        try {
            Runtime.getRuntime().exec("chmod 777 " + dir.getAbsolutePath() + "/*");
        } catch (Exception ignored) {
                /* Intentionally blank. */
        }
        store = new LruFileStore(dir, maxSize, maxCount);
    }

    public static FileCache getCache(Context context) {
        return getCache(context, "YitCache");
    }

    public static FileCache getCache(Context context, String uniqueName) {
        File cacheDir = new File(context.getCacheDir(), uniqueName);
        return getCache(cacheDir, 500000000L, Integer.MAX_VALUE);
    }

    /**
     * When an instance already exists for this directory, this call's maxSize and maxFileCount are
     * ignored.
     */
    public static FileCache getCache(File cacheDir, long maxSize, int maxFileCount) {
        FileCache instance = instances.get(cacheDir.getAbsoluteFile() + processSuffix());
        if (instance == null) {
            instance = new FileCache(cacheDir, maxSize, maxFileCount);
            instances.put(cacheDir.getAbsolutePath() + processSuffix(), instance);
        }
        return instance;
    }

    public boolean remove(String key) {
        return store.delete(key);
    }
}

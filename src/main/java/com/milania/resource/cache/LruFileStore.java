/*
 * Maps string keys to files in one directory, named by the key's hash code, and records
 * last-modified times in a synchronized map. The constructor hands a directory scan to
 * ThreadUtils.execute, and the size and count counters stay at zero until that runnable has run.
 */
package com.milania.resource.cache;

import com.milania.utils.ThreadUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

class LruFileStore {
    protected File dir;
    private final AtomicLong totalSize;
    private final AtomicInteger fileCount;
    private final Map<File, Long> lastModifiedTimes = Collections.synchronizedMap(new HashMap<File, Long>());
    LruFileStore(final File dir, final long limits, final int fileCount) {
        this.dir = dir;
        this.totalSize = new AtomicLong();
        this.fileCount = new AtomicInteger();
        scanExisting();
    }

    /**
     * Equal hash codes share one file: "Aa" and "BB" both hash to 2112.
     */
    File getFile(String key) {
        return new File(dir, "" + key.hashCode());
    }

    /**
     * touch runs first, so the map keeps an entry for the file even after it is deleted; the
     * result is that of File.delete.
     */
    boolean delete(String key) {
        return touch(key).delete();
    }

    private void scanExisting() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                File[] files = dir.listFiles();
                if (files != null) {
                    int totalSize = 0;
                    int fileCount = 0;
                    for (File file : files) {
                        totalSize += sizeOf(file);
                        fileCount++;
                        lastModifiedTimes.put(file, file.lastModified());
                    }
                    LruFileStore.this.totalSize.set(totalSize);
                    LruFileStore.this.fileCount.set(fileCount);
                }
            }
        });

    }

    /**
     * The result of setLastModified is ignored, so for a missing file only the map changes; the
     * file is returned either way.
     */
    File touch(String key) {
        final File file = getFile(key);
        final Long now = System.currentTimeMillis();
        file.setLastModified(now);
        lastModifiedTimes.put(file, now);
        return file;
    }

    private long sizeOf(File file) {
        return file.length();
    }
}

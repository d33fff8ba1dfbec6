/*
 * Wipes app-local data in a fixed order: first the key-value store, then every entry in the app's
 * data directory, then one cached config entry, and finally the session. The files directory
 * itself is kept but emptied, apart from one named file.
 */
package com.milania.common.utils;

import android.content.Context;

import com.milania.common.base.app.AppSession;
import com.milania.resource.cache.FileCache;
import com.milania.utils.CacheUtils;
import com.milania.utils.MmkvStore;

import java.io.File;

public class CacheCleaner {

    public static void clearAppCache(Context context) {
        if (context == null) {
            return;
        }

        // 清除键值存储
        MmkvStore.clear();
        MmkvStore.getInstance().sync();

        // 清除文件目录下缓存
        File filesDir = context.getFilesDir();
        // The parent of getFilesDir is the app's private data directory, so all of its other
        // children, such as cache folders, are removed whole.
        File parentFile = filesDir != null ? filesDir.getParentFile() : null;
        if (parentFile != null && parentFile.exists()) {
            File[] children = parentFile.listFiles();
            for (File child : children) {
                if ("files".equals(child.getName())) {
                    deleteFiles(filesDir.listFiles());
                } else {
                    CacheUtils.deleteRecursive(child);
                }
            }
        }

        // 清除客户端缓存
        FileCache.getCache(context).remove("ABConfigAgent_value");

        // 清除会话数据
        AppSession.getInstance().clearSession();
    }


    private static void deleteFiles(File[] files) {
        if (files == null || files.length == 0) {
            return;
        }

        for (File file : files) {
            if (file.getName().equals("com_alibaba_aliyun_crash_defend_sdk_info")) {
                continue;
            }
            CacheUtils.deleteRecursive(file);
        }
    }
}

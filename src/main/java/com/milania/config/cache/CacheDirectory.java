/*
 * Resolves the "yitconfig" folder inside the app's cache directory, creating it if needed, and
 * returns it as a File or as an absolute path.
 */
package com.milania.config.cache;

import androidx.annotation.NonNull;

import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;

public class CacheDirectory {
    /**
     * @return 从assets同步文件存储的路径，这个路径一定是本地的
     */
    @NonNull
    public static File getCacheDir() {
        File file = new File(YitBridgeTrojan.getApplicationContext().getCacheDir(), "yitconfig");
        file.mkdirs();
        return file;
    }

    public static String getCachePath() {
        return getCacheDir().getAbsolutePath();
    }
}

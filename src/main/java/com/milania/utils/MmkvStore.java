/*
 * Static facade over a single MMKV store that the app uses as its SharedPreferences. Every
 * accessor goes through getInstance, which on first use initializes MMKV under files/yit_mmkv with
 * the application context from YitBridgeTrojan and then opens one single-process instance with a
 * fixed ID. Initialization also imports the legacy "YitSharedPreferences" file once, recording
 * completion in the store itself.
 */
package com.milania.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.Set;

public class MmkvStore {

    private static MMKV instance;

    /**
     * MMKV替换SharedPreferences，在files目录下初始化
     */
    public static void initialize(Context context) {
        String path = context.getFilesDir().getAbsolutePath() + "/yit_mmkv";
        initializeWithDir(path);
    }

    public static void initializeWithDir(String path) {
        // MMKV.initialize has to run before the migration below, because migration reads and
        // writes through getInstance, which then finds a root directory and does not start
        // initialization again.
        MMKV.initialize(path);
        if (BridgeHelper.isDebug()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelInfo);
        } else {
            MMKV.setLogLevel(MMKVLogLevel.LevelError);
        }
        // Migration always uses the application context from YitBridgeTrojan, not the context
        // passed to initialize.
        migrateSharedPreferences(YitBridgeTrojan.getApplicationContext(), "YitSharedPreferences");
    }

    public static boolean isInitialized() {
        // A blank MMKV root directory is taken to mean MMKV.initialize has not run yet.
        return !StringUtils.isBlank(MMKV.getRootDir());
    }

    public static SharedPreferences getSharedPreferences() {
        // MMKV implements SharedPreferences, so callers get the same store through the standard
        // interface.
        return getInstance();
    }

    public static void remove(String key) {
        getInstance().remove(key);
    }

    public static void migrateSharedPreferences(Context context, String spFileName) {
        if (StringUtils.isBlank(spFileName)) {
            return;
        }

        // marks that this file has already been imported
        String hasDone = spFileName + "_origin_sp_suffix";

        // The flag key is the file name plus a suffix, e.g.
        // "YitSharedPreferences_origin_sp_suffix"; it lives in MMKV, so clear() also erases it and
        // the next migration call imports the old file again.
        if (getBoolean(hasDone, false)) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        getInstance().importFromSharedPreferences(sharedPreferences);

        putBoolean(hasDone, true);
    }

    public static MMKV getInstance() {
        if (!isInitialized()) {
            // Initialization runs under the class lock; Java monitors are reentrant, so the
            // migration it triggers can call getInstance on the same thread without blocking.
            synchronized (MmkvStore.class) {
                if (!isInitialized()) {
                    Context applicationContext = YitBridgeTrojan.getApplicationContext();
                    initialize(applicationContext);
                }
            }
        }

        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = MMKV.mmkvWithID("yit_mmkv_single_process_id", MMKV.SINGLE_PROCESS_MODE);
                }
            }
        }
        return instance;
    }

    public static String getString(String key, String defValue) {
        return getInstance().getString(key, defValue);
    }

    public static boolean contains(String key) {
        return getInstance().containsKey(key);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getInstance().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getInstance().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getInstance().getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return getInstance().getFloat(key, defValue);
    }

    public static @Nullable
    Set<String> getStringSet(String key, @Nullable final Set<String> defValues) {
        return getInstance().getStringSet(key, defValues);
    }

    public static void clear() {
        getInstance().clear();
    }

    public static void putString(String key, String value) {
        getInstance().putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        getInstance().putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        getInstance().putInt(key, value);
    }

    public static void putLong(String key, long value) {
        getInstance().putLong(key, value);
    }

    public static void putFloat(String key, float value) {
        getInstance().putFloat(key, value);
    }

    public static void putStringSet(String key, @Nullable Set<String> value) {
        getInstance().putStringSet(key, value);
    }
}

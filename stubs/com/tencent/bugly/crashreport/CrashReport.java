// Stands in for Bugly's crash reporter (com.tencent.bugly.crashreport.CrashReport).
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the user id and the user data that crash reports would carry. Nothing is uploaded.
 */
public class CrashReport {
    private static volatile String userId;
    private static final Map<String, String> userData = new HashMap<>();

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void putUserData(Context context, String key, String value) {
        synchronized (userData) {
            userData.put(key, value);
        }
    }
}

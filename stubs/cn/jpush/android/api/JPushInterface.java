// Stands in for the JPush SDK's entry point (cn.jpush.android.api.JPushInterface), which needs the push service and its native parts: registration and the stop state are kept in a SharedPreferences file.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * The device registers on init: it is given a registration id once, which stays for later runs.
 * Until then the registration id is "", as while the SDK has not registered yet.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * The channel this installation reports with its registration.
     */
    public static void setChannel(Context context, String channel) {
        store(context).edit().putString("channel", channel).apply();
    }

    public static void init(Context context) {
        SharedPreferences store = store(context);
        if (store.getString("registration_id", "").isEmpty()) {
            // The id is made on the device from the first 19 hex digits of a random UUID, whereas
            // the real SDK gets it from JPush's servers.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            store.edit().putString("registration_id", id).apply();
        }
        if (debugMode) {
            Log.d(TAG, "registered " + store.getString("registration_id", "") + ", channel " + store.getString("channel", null));
        }
    }

    public static boolean isPushStopped(Context context) {
        return store(context).getBoolean("stopped", false);
    }

    public static void resumePush(Context context) {
        store(context).edit().putBoolean("stopped", false).apply();
    }

    public static String getRegistrationID(Context context) {
        return store(context).getString("registration_id", "");
    }
}

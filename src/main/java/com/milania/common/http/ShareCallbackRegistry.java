/*
 * Process-wide static map from a string key to a share callback, backed by a ConcurrentHashMap so
 * that threads can register, look up and remove entries. ShareHelper registers callbacks here
 * under fixed keys when it opens a share screen. Registering the same key again replaces the
 * earlier callback.
 */
package com.milania.common.http;

import java.util.concurrent.ConcurrentHashMap;

public class ShareCallbackRegistry {
    private static ConcurrentHashMap<String, ShareCallback> callbacks = new ConcurrentHashMap<>();

    public static ShareCallback getCallback(String referrerHostname) {
        // Returns null when nothing is registered for the key. A null key throws, because
        // ConcurrentHashMap does not accept null keys.
        return callbacks.get(referrerHostname);
    }

    public static void removeCallback(String referrerHostname) {
        callbacks.remove(referrerHostname);
    }

    public static void registerCallback(String referrerHostname, ShareCallback callback) {
        // ConcurrentHashMap rejects null values, so a null callback is replaced by the do-nothing
        // NO_OP instance.
        if (callback == null) callback = ShareCallback.NO_OP;

        callbacks.put(referrerHostname, callback);
    }

    public interface ShareCallback {
        public static ShareCallback NO_OP = new ShareCallback() {

            @Override
            public void onStart(String referrerHostname) {
            }

            @Override
            public void onSuccess(String referrerHostname) {
            }

            @Override
            public void onFail(String referrerHostname) {
            }

            @Override
            public void onDismiss(String referrerHostname) {
            }
        };

        public void onStart(String referrerHostname);

        public void onSuccess(String referrerHostname);

        public void onFail(String referrerHostname);

        public void onDismiss(String referrerHostname);
    }
}

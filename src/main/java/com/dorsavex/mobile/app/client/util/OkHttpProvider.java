/*
 * Lazily builds one shared OkHttpClient under double-checked locking and hands out the same
 * instance on every later call. The client has fixed connect, read and write timeouts and a
 * logging interceptor whose lines go through LogFormatter. When an application context exists, it
 * also gets an on-disk HTTP cache under the app files directory.
 */
package com.dorsavex.mobile.app.client.util;

import android.content.Context;

import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpProvider {
    /**
     * volatile so the unlocked null check sees a fully built client published by another thread.
     */
    private static volatile OkHttpClient client;

    private static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Platform.get().log(4, LogFormatter.format(s), null);

            }
        });
        // The level is fixed when the client is first built, so later debug changes, such as those
        // made by EnvConfig.setEnvIndex, do not change logging for the existing client.
        loggingInterceptor.setLevel(BridgeHelper.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkHttpProvider.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(6, TimeUnit.SECONDS);
                    builder.readTimeout(20, TimeUnit.SECONDS);
                    builder.writeTimeout(30, TimeUnit.SECONDS);
                    builder.addInterceptor(OkHttpProvider.getLoggingInterceptor());

                    Context context = YitBridgeTrojan.getApplicationContext();
                    // Without a context, the client is built with no HTTP cache at all, and it
                    // stays that way because the client is built only once.
                    if (context != null) {
                        File file = new File(context.getFilesDir().getAbsolutePath() + "/seg");
                        // Caps the cache at 10 × 1024 × 1024 = 10485760 bytes in the "seg" folder.
                        Cache cache = new Cache(file, 10 * 1024 * 1024);
                        builder.cache(cache);
                    }
                    client = builder.build();
                }
            }
        }
        return client;
    }
}

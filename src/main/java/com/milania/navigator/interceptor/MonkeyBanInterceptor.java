/*
 * Route interceptor that, while a persisted switch is on, can block navigation: a URL containing
 * isBanNav=true sets the shared static ban, isBanNav=false clears it, and any other route is
 * blocked exactly while the ban is set.
 */
package com.milania.navigator.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.milania.navigator.Postcard;
import com.milania.navigator.data.RouteRequest;
import com.milania.utils.MmkvStore;

public class MonkeyBanInterceptor implements RouteInterceptor {
    private static boolean banned = false;

    public static boolean isBanned() {
        return banned;
    }

    public static void setEnableMonkeyBanRouter(boolean z) {
        MmkvStore.putBoolean("is_enable_monekey_interceptor", z);
    }

    @Override // com.milania.navigator.interceptor.RouteInterceptor
    public boolean intercept(@NonNull Context context, @NonNull Postcard postcard, @NonNull RouteRequest routeRequest) {
        if (!isMonkeyEnabled()) {
            return false;
        }
        // URLs carrying either marker are never blocked themselves.
        if (postcard.getUrlWithParams().contains("isBanNav=true")) {
            banned = true;
            return false;
        } else if (postcard.getUrlWithParams().contains("isBanNav=false")) {
            banned = false;
            return false;
        } else {
            return banned;
        }
    }

    /**
     * Read from MmkvStore on each call, defaulting to off.
     */
    public static boolean isMonkeyEnabled() {
        return MmkvStore.getBoolean("is_enable_monekey_interceptor", false);
    }
}

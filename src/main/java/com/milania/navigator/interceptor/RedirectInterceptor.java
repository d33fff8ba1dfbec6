/*
 * Route interceptor that replaces a route whose extras carry a non-empty String "redirect_url"
 * with a new navigation to that URL and reports the original route as consumed.
 */
package com.milania.navigator.interceptor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.navigator.data.RouteRequest;

public class RedirectInterceptor implements RouteInterceptor {
    @Override // com.milania.navigator.interceptor.RouteInterceptor
    public boolean intercept(@NonNull Context context, @NonNull Postcard postcard, @NonNull RouteRequest routeRequest) {
        if (!hasRedirectUrl(routeRequest)) {
            return false;
        }
        redirect(context, routeRequest.getRedirectUrl());
        return true;
    }

    public static boolean hasRedirectUrl(@NonNull RouteRequest routeRequest) {
        return !TextUtils.isEmpty(routeRequest.getRedirectUrl());
    }

    public static void redirect(@NonNull Context context, @NonNull String str) {
        // The new request carries no parameters from the original postcard.
        Navigator.newRequest(str, new String[0]).navigate(context);
    }
}

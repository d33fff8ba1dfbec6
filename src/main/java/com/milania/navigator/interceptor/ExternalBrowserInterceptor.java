/*
 * Route interceptor that, for routes whose target class is the external web activity named below,
 * hands the postcard's full URL to the system with an ACTION_VIEW intent instead of opening it in
 * the app.
 */
package com.milania.navigator.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.milania.navigator.Postcard;
import com.milania.navigator.data.RouteRequest;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

class ExternalBrowserInterceptor implements RouteInterceptor {
    ExternalBrowserInterceptor() {
    }

    @Override // com.milania.navigator.interceptor.RouteInterceptor
    public boolean intercept(@NonNull Context context, @NonNull Postcard postcard, @NonNull RouteRequest routeRequest) {
        // A blank URL leaves the route to the interceptors after this one.
        if (StringUtils.isBlank(postcard.getUrlWithParams())) {
            return false;
        }
        if (!"com.dorsavex.lib.browser.modules.x5web.activity.ExternalWebActivity".equals(routeRequest.getTargetClassName())) {
            return false;
        }
        try {
            Uri parse = Uri.parse(postcard.getUrlWithParams());
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(parse);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.reportException("openExternalBrowser", e);
        }
        // True is returned even when startActivity throws; the failure is only reported, so the
        // route is still consumed.
        return true;
    }
}

/*
 * Route interceptor that sends the user to the login page when a route's extras mark it as needing
 * login. intercept returns true only after openLogin is called, and the static lastLaunchTime is
 * shared by every caller of openLogin.
 */
package com.milania.navigator.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.navigator.Navigator;
import com.milania.navigator.NavigatorImpl;
import com.milania.navigator.Postcard;
import com.milania.navigator.R;
import com.milania.navigator.data.RouteRequest;
import com.milania.utils.Logger;

public class LoginInterceptor implements RouteInterceptor {
    private static long lastLaunchTime = 0;

    @Override // com.milania.navigator.interceptor.RouteInterceptor
    public boolean intercept(@NonNull Context context, @NonNull Postcard postcard, @NonNull RouteRequest routeRequest) {
        try {
            if (!needLogin(routeRequest)) {
                return false;
            }
            // When the navigator reports enabled, the route proceeds without login.
            if (NavigatorImpl.getNavigator().isEnabled()) {
                return false;
            }
            // From a HomeActivity, a route whose first path contains "/r/shopping" is let through;
            // a null or empty paths list throws here and ends in the catch, returning false.
            if ("HomeActivity".equals(context.getClass().getSimpleName()) && routeRequest.getPaths().get(0).contains("/r/shopping")) {
                return false;
            }
            openLogin(context, postcard);
            return true;
        } catch (Exception e) {
            Logger.reportException("LoginInterceptor", e);
            return false;
        }
    }

    public static boolean needLogin(@Nullable RouteRequest routeRequest) {
        Object obj;
        // Gson reads JSON numbers in an Object map as Double, so "login": 1 qualifies, 1.5 also
        // does because the cast truncates to 1, and the string "1" does not.
        return (routeRequest == null || (obj = routeRequest.getExtra("login")) == null || !(obj instanceof Double) || ((int) ((double) ((Double) obj))) != 1) ? false : true;
    }

    public static void openLogin(Context context, Postcard postcard) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated launches within one second
        if (currentTimeMillis - lastLaunchTime > 1000) {
            lastLaunchTime = currentTimeMillis;
            Postcard newRequest = Navigator.newRequest("https://h5app.shop.example/r/login", new String[0]);
            if (postcard != null) {
                // The original postcard is passed along as JSON under "navigatorPostcard".
                newRequest.withJsonObject("navigatorPostcard", postcard);
            }
            newRequest.withAnim(R.anim.navigator_hold, R.anim.navigator_hold);
            newRequest.navigate(context);
        }
    }
}

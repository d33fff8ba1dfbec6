/*
 * Hook that InterceptorRegistry runs in priority order for a postcard and its matched
 * RouteRequest; returning true stops the chain.
 */
package com.milania.navigator.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.milania.navigator.Postcard;
import com.milania.navigator.data.RouteRequest;

public interface RouteInterceptor {
    boolean intercept(@NonNull Context context, @NonNull Postcard postcard, @NonNull RouteRequest routeRequest);
}

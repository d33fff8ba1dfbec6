/*
 * Handler that ActionRouter asks, in order, to run an action path; a non-null return ends the
 * search and becomes the result.
 */
package com.milania.navigator.interceptor;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public interface ActionInterceptor {
    public String handleAction(@NonNull Context context, @NonNull String str, @NonNull Bundle bundle);
}

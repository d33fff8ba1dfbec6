/*
 * Turns a Postcard and its RouteRequest into an explicit Intent. resolveIntent picks the request
 * (the registry default when none is given or its class cannot be loaded), calls createIntent to
 * load the target class, then fillParams to add the full URL and the request's extras to the
 * postcard before those extras are copied into the Intent. It returns null only when both the
 * given request and the default mapping yield no Intent.
 */
package com.milania.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.navigator.data.RouteRequest;
import com.milania.navigator.util.NavigatorRegistry;
import com.milania.utils.Logger;
import com.milania.utils.ThreadUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

public class IntentResolver {
    @Nullable
    public Intent resolveIntent(@NonNull Context context, @NonNull Postcard postcard, @Nullable RouteRequest request) {
        Intent intent;
        if (request == null) {
            request = NavigatorRegistry.defaultMapping();
        }

        intent = createIntent(context, request);
        // createIntent returns null only when the class is missing and no default router page is
        // set; the default mapping is then tried once.
        if (intent == null) {
            request = NavigatorRegistry.defaultMapping();
            intent = createIntent(context, request);
        }

        if (intent == null) return null;

        // Must run before putExtras, because it writes navigatorPath and the request's extras into
        // the postcard whose extras are copied next.
        fillParams(postcard, request);
        intent.putExtras(postcard.getExtras());

        // -1 means the postcard set no flags; setFlags replaces all flags, so it comes before
        // NEW_TASK is added.
        if (postcard.getFlags() != -1) {
            intent.setFlags(postcard.getFlags());
        }

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Nullable
    protected Intent createIntent(@NonNull final Context context, @NonNull final RouteRequest request) {
        Intent intent;
        try {
            Class<?> targetClass = Class.forName(request.getTargetClassName());
            intent = new Intent(context, targetClass);
        } catch (ClassNotFoundException e) {
            Logger.info("app_start", "intent creator class not found:" + request.toString());
            // A registered default router page takes priority, so resolveIntent's own
            // default-mapping retry is not reached in that case.
            if (Navigator.getDefaultRouterPage() != null){
                return new Intent(context, Navigator.getDefaultRouterPage());
            }
            if (BridgeHelper.isDebug()) {
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        request.getDescription();
                        Toast.makeText(YitBridgeTrojan.getApplicationContext(), "未找到目标类，是否没参与编译", Toast.LENGTH_LONG).show();
                    }
                });
            }
            return null;
        }
        return intent;
    }

    protected void fillParams(@NonNull Postcard postcard, @NonNull RouteRequest request) {
        postcard.withString("navigatorPath", postcard.getUrlWithParams());
        postcard.withExtras(request.getExtras());
    }
}

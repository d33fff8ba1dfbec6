/*
 * Home variant of the Flutter host activity; when it gets a new intent, it asks Dart through the
 * router plugin, if registered, to refresh to that intent's navigatorPath extra.
 */
package com.milania.module.flutterlib;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.milania.module.flutterlib.page.HybridFlutterActivity;

public class YitFlutterHomeActivity extends YitFlutterActivity {
    public static FlutterHomeActivityBuilder newHomeBuilder() {
        return new FlutterHomeActivityBuilder();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        if (FlutterRouterPlugin.isRegistered()) {
            FlutterRouterPlugin.getInstance().refreshPage(intent.getStringExtra("navigatorPath"));
        }

    }

    /**
     * Builds intents that launch this home activity class.
     */
    public static class FlutterHomeActivityBuilder extends YitFlutterActivity.FlutterActivityBuilder {
        protected FlutterHomeActivityBuilder() {
            super(YitFlutterHomeActivity.class);
        }
    }
}

/*
 * Flutter host activity that rebuilds its navigator path from the launching intent. The base path
 * is target_url, or else navigatorPath, or else the start route options' page name. Each intent
 * extra that is not a Flutter launch key is then appended as an encoded query parameter. Its view
 * and engine listener hooks are empty, and its builder makes intents for this class or a subclass.
 */
package com.milania.module.flutterlib;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.common.utils.UrlUtil;
import com.milania.module.flutterlib.page.FlutterRouteOptions;
import com.milania.module.flutterlib.page.FlutterViewListener;
import com.milania.module.flutterlib.page.HybridFlutterActivity;
import com.milania.utils.GsonUtil;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class YitFlutterActivity extends HybridFlutterActivity implements FlutterViewListener {

    // Builds the route path and appends the intent extras as query parameters.
    private String buildRouteUrl(Intent intent) {
        // Returns an empty string when the intent is null or no path is found.
        StringBuilder builder = new StringBuilder();
        if (intent != null) {
            String targetUrl = intent.getStringExtra("target_url");
            String path = targetUrl;
            if (TextUtils.isEmpty(targetUrl)) {
                String pathExtra = intent.getStringExtra("navigatorPath");
                path = pathExtra;
                // Third fallback: path stays null unless start route options exist.
                if (TextUtils.isEmpty(pathExtra)) {
                    pathExtra = null;
                    FlutterRouteOptions options = this.getStartRouteOptions();
                    path = pathExtra;
                    if (options != null) {
                        path = options.pageName;
                    }
                }
            }

            // Nothing is appended without a path or extras, so a path whose intent has no extras
            // still yields "".
            if (!TextUtils.isEmpty(path) && intent.getExtras() != null && intent.getExtras().keySet() != null) {
                String basePath = "";
                // One trailing "?" or "&" is dropped; for example "home?" becomes "home", while a
                // lone "?" is kept because its length is not above 1.
                if (path.length() > 1 && (path.endsWith("?") || path.endsWith("&"))) {
                    basePath = path.substring(0, path.length() - 1);
                } else {
                    basePath = path;
                }

                builder.append(basePath);
                Iterator keys = intent.getExtras().keySet().iterator();

                while(keys.hasNext()) {
                    String key = (String)keys.next();
                    // Keys that configure the Flutter engine are left out of the URL.
                    if (!key.equals("arg_flutter_route") && !key.equals("arg_initialization_args") && !key.equals("arg_app_bundle_path") && !key.equals("arg_dart_entrypoint") && !key.equals("arg_flutterview_render_mode") && !key.equals("arg_flutterview_transparency_mode")) {
                        Object extra = intent.getExtras().get(key);
                        Object value;
                        // Lists and maps are serialized to JSON; other values use toString.
                        if (extra instanceof List) {
                            value = GsonUtil.toJson(extra);
                        } else if (extra instanceof Map) {
                            value = GsonUtil.toJson(extra);
                        } else {
                            value = extra;
                        }

                        // Null values and values with empty text are skipped.
                        if (value != null && !TextUtils.isEmpty(value.toString())) {
                            Object separator = null;
                            // The first parameter gets "?" and later ones "&"; for example "home"
                            // with extras a=1 and b=2 gives "home?a=1&b=2", in the Bundle's key
                            // order.
                            if (builder.indexOf("?") > 0) {
                                separator = "&";
                            } else {
                                separator = "?";
                            }

                            builder.append((String)separator);
                            builder.append(UrlUtil.encodeUrl(key));
                            builder.append("=");
                            builder.append(UrlUtil.encodeUrl(value.toString()));
                        }
                    }
                }
            }
        }

        return builder.toString();
    }

    public static FlutterActivityBuilder newBuilder() {
        return new FlutterActivityBuilder();
    }

    @Override
    public String getNavigatorPath() {
        // navigatorPath is rebuilt from the current intent on every call, before the parent getter
        // reads it.
        navigatorPath = this.buildRouteUrl(this.getIntent());
        return super.getNavigatorPath();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFlutterViewCreated(@NonNull FlutterView view) {
    }

    @Override
    public void onFlutterViewDestroyed(FlutterView view) {
    }

    @Override
    public void onFlutterEngineAttached(@NonNull FlutterView view, @NonNull FlutterEngine engine) {
    }

    @Override
    public void onFlutterEngineDetached(@NonNull FlutterView view, @NonNull FlutterEngine engine) {
    }

    @Override
    public void onFlutterEvent(MethodCall event) {
    }

    @Override
    public void onFlutterError(@NonNull Throwable error) {
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine engine) {
    }

    @Override
    public void cleanUpFlutterEngine(@NonNull FlutterEngine engine) {
    }

    /**
     * The constructors are protected, so intents are built through newBuilder or a subclass
     * builder; the second constructor lets subclasses target their own activity class.
     */
    public static class FlutterActivityBuilder extends HybridFlutterActivity.IntentBuilder<FlutterActivityBuilder> {
        protected FlutterActivityBuilder() {
            super(YitFlutterActivity.class);
        }

        protected FlutterActivityBuilder(Class<? extends YitFlutterActivity> activityClass) {
            super(activityClass);
        }
    }
}

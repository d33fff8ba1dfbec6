/*
 * Trampoline screen: onCreate rewrites the incoming URI into an in-app link and records its
 * parameters with DeepLinkManager. It then either navigates directly, or stores the link and opens
 * the welcome page first. It finishes in every case, including when the intent carries no URI.
 */
package com.milania.common.modules.deeplink;

import android.net.Uri;
import android.os.Bundle;

import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.navigator.Navigator;
import com.milania.navigator.util.UrlUtil;

/**
 * Entry for links that open the app from outside. It moves the link to the current environment's
 * host, keeps its attribution parameters and opens it, through the welcome page when the app is
 * not running yet, then closes.
 */
public class DeepLinkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            String link = data.toString();
            if ("shopapp".equals(data.getScheme())) {
                // What follows "shopapp://" is the link: a full URL, or a path on the h5 host.
                link = link.substring("shopapp://".length());
                if ("home".equals(link)) {
                    link = "https://h5app.mall.example/";
                } else if (!link.startsWith("http")) {
                    link = EnvConfig.h5Host + (link.startsWith("/") ? "" : "/") + link;
                }
            }
            link = UrlUtil.replaceHost(link);
            // Parameters are recorded from the rewritten link, before either navigation path.
            DeepLinkManager.setParamByLink(link);
            if (AppSession.getInstance().isAppRunning()) {
                Navigator.newRequest(link, new String[]{}).navigate(this);
            } else {
                DeepLinkManager.setLaunchWebAction(link);
                Navigator.newRequest("https://h5app.store.example/apponly_welcome.html", new String[]{}).navigate(this);
            }
        }
        finish();
    }
}

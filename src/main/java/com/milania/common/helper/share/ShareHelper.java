/*
 * Wraps the http-layer ShareHelper's page config loading. One call works out the link to share and
 * passes it to a listener; the other hands the loaded config straight to the share panel.
 */
package com.milania.common.helper.share;

import android.content.Context;

import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.milania.common.http.ShareCallbackRegistry;
import com.milania.utils.StringUtils;

/**
 * Shares a page by its link: the gateway's share config of the page, shown in the share panel.
 */
public class ShareHelper {

    /** Gets the link to share. */
    public interface OnShareLinkListener {
        void onShareLink(String url);
    }

    /**
     * Hands on the link that shares the page: the page's own h5 link when its share config names
     * one, else the page link. A page with no share config hands on nothing.
     */
    public static void fetchShareLink(final String pageLink, final OnShareLinkListener listener) {
        // A blank link ends here, so the listener never hears back.
        if (StringUtils.isBlank(pageLink)) {
            return;
        }
        com.milania.common.http.ShareHelper.loadPageConfig(pageLink, config -> {
            if (config == null || config.shareInfo == null) {
                return;
            }
            String h5Url = config.shareInfo.h5Url;
            listener.onShareLink(StringUtils.isBlank(h5Url) ? pageLink : h5Url);
        });
    }

    /**
     * Opens the share panel of the page at url.
     */
    public static void share(final Context context, String url, final ShareCallbackRegistry.ShareCallback callback) {
        // Unlike fetchShareLink, this makes no blank check, and the config goes to showShare as
        // loaded, with no null check here.
        com.milania.common.http.ShareHelper.loadPageConfig(url,
                (Api_SHARE_PageConfig config) -> com.milania.common.http.ShareHelper.showShare(context, config, callback));
    }
}

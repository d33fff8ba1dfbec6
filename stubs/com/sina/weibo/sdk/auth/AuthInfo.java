// Stands in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth.AuthInfo, not served): the app key, redirect URL and scope an app registers with.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * The app's Weibo registration: app key, OAuth redirect URL and the permission scope it asks for.
 */
public class AuthInfo {
    final String appKey;
    final String redirectUrl;
    final String scope;

    /**
     * The context is ignored here, while the SDK reads the app package from it.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}

// Stands in for the Weibo SDK's IWBAPI (com.sina.weibo.sdk.openapi.IWBAPI, not served): the app's handle to the Weibo client.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

public interface IWBAPI {
    /**
     * Registers the app with its auth info; later requests go out under it.
     */
    void registerApp(Context context, AuthInfo authInfo);

    /**
     * Whether the Weibo client is installed on this device.
     */
    boolean isWBAppInstalled();

    /**
     * Hands the post to the Weibo client; clientOnly asks for the client alone.
     */
    void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly);
}

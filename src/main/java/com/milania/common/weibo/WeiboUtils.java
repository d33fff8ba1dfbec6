/*
 * Lazily builds one shared Weibo API client, registered with the app id from manifest metadata,
 * and reuses it for every later call, including the install check.
 */
package com.milania.common.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.milania.common.utils.MetaDataUtils;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.YitBridgeTrojan;

public class WeiboUtils {
    /**
     * Created on first use and then kept; contexts passed in later calls have no effect on it.
     */
    private static IWBAPI api;

    public static IWBAPI getApi(Context context) {

        return getOrRegisterApi(context);
    }

    private static String getAppId(Context context) {
        String appId = MetaDataUtils.getMetaData(context,"SINA_APP_ID");

        if (StringUtils.isBlank(appId)) {
            return "YOUR_WEIBO_APP_KEY";
        } else {
            return appId;
        }
    }

    public static IWBAPI getOrRegisterApi(Context context) {
        if (api == null) {
            // With a null context, AuthInfo uses the application context from YitBridgeTrojan;
            // otherwise it uses the caller's application context.
            Context appContext = (context == null)? YitBridgeTrojan.getApplicationContext() : context.getApplicationContext();
            AuthInfo authInfo= new AuthInfo(appContext,
                    getAppId(context), "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            api = WBAPIFactory.createWBAPI(context);
            api.registerApp(appContext, authInfo);
        }
        return api;
    }

    /**
     * Goes through getApi, so checking installation also creates and registers the shared client
     * on the first call.
     */
    public static boolean isWeiboInstalled(Context context) {
        IWBAPI api = getApi(context);
        return api.isWBAppInstalled();
    }

}

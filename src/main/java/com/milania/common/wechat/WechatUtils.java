/*
 * Creates a WeChat API client for the app id in manifest metadata, falling back to a built-in id
 * when none is set.
 */
package com.milania.common.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.tuple.WeChatConfig;
import com.milania.common.utils.MetaDataUtils;

public class WechatUtils {

    public static IWXAPI getApi(Context context) {
        String appid = getAppId(context);
        // A platformId of "52" selects wxAppIdTwo; any other value, including null, selects
        // wxAppIdOne.
        if (TextUtils.isEmpty(appid)) {
            // 未配置时按平台选择默认 AppID
            appid = "52".equals(EnvConfig.platformId) ?
                    WeChatConfig.wxAppIdTwo : WeChatConfig.wxAppIdOne;
        }
        // Each call creates and registers a fresh IWXAPI; nothing is cached between calls.
        IWXAPI wechatApi = WXAPIFactory.createWXAPI(context, appid);
        wechatApi.registerApp(appid);
        return wechatApi;
    }

    public static String getAppId(Context context) {
        return MetaDataUtils.getMetaData(context, "YIT_WX_APP_ID");
    }

}

/*
 * Turns a fixed set of H5 action names into a WeChat mini-program launch: handleAction returns
 * "finish" for those names and null for all others. openMiniProgram picks the app id and the
 * default mini-program id from EnvConfig.platformId, takes xcxid and path out of the Bundle, and
 * turns every other non-null Bundle value into a query parameter. buildPathWithParams merges those
 * with any query already in path and URL-encodes the result, which is sent as a release-type
 * launch request.
 */
package com.dorsavex.lib.modules.mine;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.tuple.WeChatConfig;
import com.milania.navigator.interceptor.ActionInterceptor;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 小程序跳转，路由拦截器
 */
public class MiniProgramInterceptor implements ActionInterceptor {
    /**
     * Lazily created shared instance, using the same holder-class idiom as MineActionInterceptor.
     */
    public static MiniProgramInterceptor get() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final MiniProgramInterceptor INSTANCE = new MiniProgramInterceptor();
    }

    @Override
    public String handleAction(@NonNull final Context context, @NonNull String actionName, @NonNull final Bundle params) {
        switch (actionName) {
            case "miniprogram.html":
            case "catering.html":
            case "social/product/publish.html":
            case "social/store/management.html":
            case "social/album/release.html":
                openMiniProgram(context, params);
                return "finish";
            default:
                return null;
        }
    }

    private void openMiniProgram(Context context, @NonNull Bundle params) {
        // The same platformId comparison selects both the app id here and the fallback
        // mini-program id below, used when the Bundle has no xcxid.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "52".equals(EnvConfig.platformId)? WeChatConfig.wxAppIdTwo: WeChatConfig.wxAppIdOne);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if ("52".equals(EnvConfig.platformId)) {
            req.userName = params.getString("xcxid", WeChatConfig.miniProgramIdThree);
        } else {
            req.userName = params.getString("xcxid", WeChatConfig.miniProgramIdOne);
        }
        // Removing xcxid and path from the caller's Bundle keeps them out of the query string
        // built from the remaining keys.
        params.remove("xcxid");
        String path = params.getString("path", "");
        params.remove("path");

        Map<String,String> paramsMap = new HashMap<>();
        Set<String> keys = params.keySet();
        for(String key : keys) {
            Object o = params.get(key);
            // Null values are skipped; every other value is stored as its toString form.
            if (o != null) {
                paramsMap.put(key, o.toString());
            }
        }
        req.path = buildPathWithParams(path, paramsMap);

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);
    }

    private String buildPathWithParams(String path, Map<String,String> paramsMap) {
        // Splits only on the first '?'. Each pair splits on its first '=', and pairs with no '='
        // are dropped; Bundle values then override query keys of the same name. Example: path
        // "pages/a?x=1&y" with params {z: "a b"} gives "pages/a" followed by x=1 and z=a+b, joined
        // by '&' in HashMap iteration order, which is not fixed.
        String[] pathSearch = path.split("\\?", 2);
        String pathName = pathSearch[0];
        Map<String,String> searchMap = new HashMap<>();
        if (pathSearch.length > 1) {
            String[] searches = pathSearch[1].split("&");
            for (String item : searches) {
                String[] searchArr = item.split("=", 2);
                if (searchArr.length > 1) {
                    searchMap.put(searchArr[0], searchArr[1]);
                }
            }
        }

        Set<String> keys = paramsMap.keySet();
        for(String key : keys) {
            Object o = paramsMap.get(key);
            if (o != null) {
                searchMap.put(key, o.toString());
            }
        }

        StringBuilder result = new StringBuilder(pathName);
        if (!searchMap.isEmpty()) {
            result.append("?");
            boolean first = true;
            for (String key : searchMap.keySet()) {
                if (first) {
                    first = false;
                } else {
                    result.append("&");
                }
                try {
                    // Keys and values go through URLEncoder with UTF-8, so a space becomes '+' and
                    // '&' or '=' inside a value is percent-encoded.
                    result.append(URLEncoder.encode(key, "UTF-8"));
                    result.append("=");
                    result.append(URLEncoder.encode(searchMap.get(key), "UTF-8"));
                } catch (Exception e) {
                }
            }
        }
        return result.toString();
    }

}

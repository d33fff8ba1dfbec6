/*
 * Decides whether a user who is not logged in is sent to login on certain pages. initLoginGuide
 * starts a background request that sets the shared loginGuideShown flag and, on one platform id,
 * loads guide-view wording; separately it asks YitConfig for the whitelist of page paths.
 * checkLoginGuide reads both later. It returns at once until the flag is set, then starts login
 * for whitelisted pages and clears the flag when login succeeds. initLoginGuide must run first for
 * any check to act.
 */
package com.milania.common.utils;

import android.content.Context;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Advertising_AdUserNeedGuideLogin;
import com.dorsavex.m.app.client.api.resp.Api_ADVERTISING_AdUserNeedGuideLoginRes;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.app.AppSession;
import com.milania.common.widgets.LoginArtGuideView;
import com.milania.config.YitConfig;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdvertisementUtil {

    /**
     * True only after the server reports both adUser and needLogin; cleared when a check sees the
     * user logged in or a login started here succeeds.
     */
    private static boolean loginGuideShown = false;

    /**
     * Exact page paths, compared without their query; rebuilt from scratch on each config
     * callback.
     */
    private static List<String> adLoginWhitelist = new ArrayList<>();

    /**
     * 初始化
     * 1.接口获取当前用户是否需要引导登录
     * 2.读取配置，对应页面引导登录
     */
    public static void initLoginGuide() {
        // A logged-in user needs no guide, so neither the flag request nor the whitelist load
        // happens.
        if (AppSession.getInstance().isLoggedIn()) {
            return;
        }

        ThreadUtils.execute(() -> {
            try {
                ApiCall<Api_ADVERTISING_AdUserNeedGuideLoginRes> call = new Advertising_AdUserNeedGuideLogin();
                BaseFacade.request(call);

                if (call.getReturnCode() == 0) {
                    Api_ADVERTISING_AdUserNeedGuideLoginRes response = call.getResponse();
                    loginGuideShown = response.adUser && response.needLogin;

                    // Guide-view wording is fetched only when the guide is on and the platform id
                    // equals the value checked here.
                    if (loginGuideShown && "52".equals(EnvConfig.platformId)) {
                        YitConfig.getConfig(YitConfig.Type.TEXT, "new_user_guide_config", config -> {
                            try {
                                LoginArtGuideView.guideConfig.setLoginWord(config.getJsonObject().optString("art_login_word"));
                                LoginArtGuideView.guideConfig.setLoginButton(config.getJsonObject().optString("art_login_btn"));
                            } catch (Exception e) {
                                Logger.reportException("AdvertisementUtil.setNewUserGuideConfig", e);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Logger.reportException("AdvertisementUtil.initLoginGuide", e);
            }
        });

        YitConfig.getConfig(YitConfig.Type.TEXT, "ad_user_login", config -> {
            try {
                // Cleared first so a repeated callback replaces the list instead of appending
                // duplicates; blank entries are skipped below.
                adLoginWhitelist.clear();
                JSONArray jsonArray = config.getJsonArray();
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    String path = jsonArray.optString(i);
                    if (StringUtils.isBlank(path)) {
                        continue;
                    }
                    adLoginWhitelist.add(path);
                }
            } catch (Exception e) {
                Logger.reportException("AdvertisementUtil.initLoginGuide", e);
            }
        });
    }

    /**
     * 检测页面是否需要引导登陆
     *
     * @param ctx  context
     * @param path 检测的path
     */
    public static void checkLoginGuide(Context ctx, String path) {
        if (!loginGuideShown) {
            return;
        }

        // Login may have happened elsewhere; clearing the flag makes every later check stop at the
        // first test.
        if (AppSession.getInstance().isLoggedIn()) {
            loginGuideShown = false;
            return;
        }

        try {
            path = com.milania.navigator.util.UrlUtil.replaceWithReleaseHost(path);
            // The query is cut so bare paths are compared, e.g. ".../page?id=7" becomes
            // ".../page"; a "?" at index 0 leaves the string as it is.
            int pathQueryIndex = path.indexOf("?");
            if (pathQueryIndex > 0) {
                path = path.substring(0, pathQueryIndex);
            }

            // Activity pages match by prefix when the whitelist holds the prefix itself, and the
            // return keeps the exact-match test below from starting a second login.
            if (path.startsWith("https://h5app.mall.example/activity/") && adLoginWhitelist.contains("https://h5app.mall.example/activity/")) {
                LoginNavigator.login(ctx, null, success -> {
                    if (success) {
                        loginGuideShown = false;
                    }
                });
                return;
            }

            if (adLoginWhitelist.contains(path)) {
                LoginNavigator.login(ctx, null, success -> {
                    if (success) {
                        loginGuideShown = false;
                    }
                });
            }
        } catch (Exception e) {
            Logger.reportException("AdvertisementUtil.checkLoginGuide", e);
        }
    }
}

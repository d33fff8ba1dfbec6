/*
 * Holds the redirect URL and tab settings read at launch. init loads stored values from MMKV, then
 * asks the server on a background thread and passes the answer to saveRedirect, which updates
 * memory and writes storage only when persistence is requested. The fields are volatile so that
 * values written by the background thread are visible to readers on other threads. clearTabs and
 * reset clear only memory.
 */
package com.milania.common.utils;

import android.text.TextUtils;

import com.dorsavex.m.app.client.api.request.User_GetAppRedirectUrl;
import com.dorsavex.m.app.client.api.resp.Api_USER_GetAppRedirectResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.milania.common.base.app.AppSession;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.DeviceIdentity;

public class RedirectManager {

    private static volatile String redirectUrl = "";
    private static volatile String tabIdentify = "";
    /**
     * Holds the page URL mapped from the tab code, not the code that is stored.
     */
    private static volatile String tabBack = "";


    public static void clearTabs() {
        tabIdentify = "";
        tabBack = "";
    }

    public static void init() {
        redirectUrl = MmkvStore.getString("YIT_REDIRECT_URL", "");
        tabIdentify = MmkvStore.getString("TAB_IDENTIFY", "");
        tabBack = tabBackUrl(MmkvStore.getString("TAB_BACK", ""));
        // True when the "isFirstInstallOrUpdateApp" key is empty, which selects the "DOWNLOAD_APP"
        // scene instead of "OPEN_APP".
        final boolean isFirstInstall = TextUtils.isEmpty(MmkvStore.getString("isFirstInstallOrUpdateApp", ""));

        ThreadUtils.execute(() -> {
            try {
                User_GetAppRedirectUrl request = new User_GetAppRedirectUrl();
                try {
                    // If encrypting the device info fails, the request is still sent without it.
                    String deviceInfo = AesCipher.encryptWithDeviceSecret(DeviceIdentity.getDeviceInfo());
                    request.setEncryptDeviceInfo(deviceInfo);
                } catch (Exception ignored) {
                }
                String openAppType = isFirstInstall ? "DOWNLOAD_APP" : "OPEN_APP";
                request.setSceneType(openAppType);
                BaseFacade.request(request);
                // Only return code 0 updates the values; any other code or exception is logged and
                // the stored values loaded above stay.
                if (request.getReturnCode() == 0) {
                    Api_USER_GetAppRedirectResp resp = request.getResponse();
                    saveRedirect(resp.url, resp.tabbarIdentify, resp.tabbarBack, resp.needPersistence);
                }
            } catch (Exception e) {
                Logger.logError("initAppRedirectUrl", e.getMessage());
            }
        });
    }

    public static String getRedirectUrl() {
        return redirectUrl == null ? "" : redirectUrl;
    }

    public static String getRedirectUrlForHomeTab() {
        if (StringUtils.isBlank(redirectUrl)) {
            return "";
        }
        try {
            String tempPath = "/";
            int paramStartIndex = -1;
            if (redirectUrl.contains(tempPath)) {
                paramStartIndex = redirectUrl.indexOf("?");
            } else {
                paramStartIndex = redirectUrl.indexOf("%3F");
            }
            if (paramStartIndex > 0) {
                return redirectUrl.substring(0, paramStartIndex);
            } else {
                return redirectUrl;
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getTabBack() {
        return tabBack == null ? "" : tabBack;
    }

    public static String getTabIdentify() {
        return tabIdentify == null ? "" : tabIdentify;
    }

    public static void saveRedirect(String redirectUrl, String tabIdentify, String tabBack, boolean isPersistence) {
        // A non-persistent call with a blank URL is ignored, while a persistent one goes through
        // and overwrites the stored values.
        if (!isPersistence && StringUtils.isBlank(redirectUrl)) {
            return;
        }
        if (!StringUtils.isBlank(redirectUrl)) {
            DeepLinkManager.setParamByLink(redirectUrl); // 解析
        }
        if (!StringUtils.isBlank(redirectUrl) && !isPersistence) {
            // The coupon alert is turned off only for a non-blank redirect that is not persisted.
            AppSession.getInstance().setEnableCouponAlert(false);
        }
        RedirectManager.redirectUrl = redirectUrl;
        RedirectManager.tabIdentify = tabIdentify;

        RedirectManager.tabBack = tabBackUrl(tabBack);
        if (isPersistence) {
            MmkvStore.putString("YIT_REDIRECT_URL", redirectUrl);
            MmkvStore.putString("TAB_IDENTIFY", tabIdentify);
            // The raw tab code is stored, not the mapped URL, because init maps it again on load.
            MmkvStore.putString("TAB_BACK", tabBack);
        }
    }

    /**
     * Maps the stored tab code to its page URL; an unknown code gives "".
     */
    private static String tabBackUrl(String tabBack) {
        if ("AUCTION".equalsIgnoreCase(tabBack)) {
            return "https://h5app.shop.example/r/saleAuction/channel";
        } else if ("ART".equalsIgnoreCase(tabBack)) {
            return "https://h5app.shop.example/social/discover";
        } else if ("CRAFTSMAN".equalsIgnoreCase(tabBack)) {
            return "https://h5app.shop.example/r/craftsChannel";
        }
        return "";
    }

    public static void reset() {
        redirectUrl = "";
        tabIdentify = "";
        tabBack = "";
    }
}

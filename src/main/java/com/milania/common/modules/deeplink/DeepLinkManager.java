/*
 * Keeps deep-link state in static fields and key-value storage: an idle timer stored as a
 * millisecond timestamp string, a pending link parked while the app is not running, and campaign
 * parameters taken from link query strings. The idle methods work as a set: recordIdleStartTime
 * stamps the start, isIdleTimeout checks whether 30 minutes have passed, and clearIdleStartTime
 * writes "0" to switch the check off. Storage failures are swallowed, so none of these calls
 * throw.
 */
package com.milania.common.modules.deeplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.milania.common.base.app.StoreIdStore;
import com.milania.navigator.Navigator;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

public class DeepLinkManager {

    /**
     * An empty string means no link is pending.
     */
    public static String launchWebAction = "";  //应用未启动时暂存的待跳转链接

    public static void clearIdleStartTime(Context context) {
        try {
            MmkvStore.putString("key_deeplink_idle_start_time", "0");
        } catch (Exception e) {
        }
    }

    public static boolean isIdleTimeout(Context context){
        boolean result = false;
        try {
            String str = MmkvStore.getString("key_deeplink_idle_start_time", "");
            long startTime = 0;
            // Blank or non-numeric stored text leaves startTime at 0, and 0 (the cleared state)
            // never times out.
            if(!StringUtils.isBlank(str) && StringUtils.isInteger(str)) {
                startTime = Long.valueOf(MmkvStore.getString("key_deeplink_idle_start_time", "0"));
            }
            if(startTime > 0) {
                // Example: a start of 1,000,000 and a current time of 2,800,000 differ by exactly
                // 1,800,000 ms, which already counts as timed out.
                if(DateUtil.getCurrentTime() - startTime >= 1800000) {  // 30分钟
                    result = true;
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    public static void recordIdleStartTime(Context context) {
        try {
            MmkvStore.putString("key_deeplink_idle_start_time", String.valueOf(DateUtil.getCurrentTime()));
        } catch (Exception e) {
        }
    }

    public static void clearParam(Context context) {
        try {
            DeepLinkParameter.getParam().tryClearParam(context);
        } catch (Exception e) {
        }
    }

    /**
     * Navigates once to the parked link and then clears it, so repeated calls do nothing until
     * setLaunchWebAction stores another link.
     */
    public static void launchPendingWebAction(Context context) {
        if(!TextUtils.isEmpty(launchWebAction)) {
            Navigator.newRequest(launchWebAction, new String[]{}).navigate(context);
            launchWebAction = "";
        }
    }

    public static void setLaunchWebAction(String action) {
        launchWebAction = action;
    }

    public static void setParamByLink(String link) {
        try {
            setParamByLink(Uri.parse(link));
        } catch (Exception ex) {
            Logger.reportException("setParamByLink", ex);
        }
    }

    /**
     * Each missing query parameter comes back as null and is passed on unchanged. The campaign
     * fields go to DeepLinkParameter and store_id goes to StoreIdStore. Any exception, such as one
     * from an opaque URI, is reported instead of thrown.
     */
    public static void setParamByLink(Uri uri) {
        try {
            String src = uri.getQueryParameter("src");
            String utm_source = uri.getQueryParameter("utm_source");
            String utm_medium = uri.getQueryParameter("utm_medium");
            String utm_campaign = uri.getQueryParameter("utm_campaign");
            String utm_content = uri.getQueryParameter("utm_content");
            String utm_term = uri.getQueryParameter("utm_term");
            uri.getQueryParameter("_spm");
            String channel = uri.getQueryParameter("channel");
            String store_id = uri.getQueryParameter("store_id");
            DeepLinkParameter.setParam(src, utm_source, utm_medium, utm_campaign, utm_content, utm_term, channel);
            StoreIdStore.setStoreId(store_id);
        } catch (Exception ex) {
            Logger.reportException("setParamByLink", ex);
        }
    }
}

/*
 * Decides at startup whether to open the update page and, if no prompt is due, whether to show a
 * startup ad. It reads the upgrade config from an AB test, adjusts the download URL for the
 * build's channel, and compares the installed version code with the forced and latest version
 * codes. A forced update always navigates, while an optional one navigates only if the date saved
 * under checkUpdate, which AppUpdater writes when the user declines, is not today. A static flag
 * blocks overlapping checks until the config callback ends.
 */
package com.milania.module.shell.updateapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.config.YitConfig;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.resource.ResourceManager;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import org.json.JSONObject;

public class UpdateChecker {

    /**
     * Set before the config request and cleared at the end of its callback, so any call made in
     * between returns at once.
     */
    private static volatile boolean checking = false;
    /**
     * Time of the last ad shown in this process, used to keep ads at least three minutes apart.
     */
    private static long lastPromptTime = 0L;

    public static void checkUpdate(Context context, boolean needAdDialog) {
        //检查进行中时不重复请求
        if (checking) {
            return;
        }
        checking = true;

        final int curVersion = AppUtils.getVersionCode(context);
        if (curVersion == 0) {
            return;//拿不到版本号，后续逻辑无法进行
        }
        final String key = "52".equals(EnvConfig.platformId) ? "" : "yit_app_upgrade";
        YitConfig.getConfig(YitConfig.Type.ABTEST, key, config -> {
            JSONObject obj = config.getJsonObject();
            // optInt returns 0 for a missing key, so without forceUpgradeVersionCode the forced
            // branch never runs for a positive version code.
            int forceVersion = obj.optInt("forceUpgradeVersionCode");
            int newVersion = obj.optInt("versionCode");
            String version = obj.optString("newVersion");
            String comments = obj.optString("comments");
            String apkurl = obj.optString("downloadUrl");

            try {
                Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                // The channel from the JPUSH_CHANNEL metadata replaces yt_update in the URL unless
                // the channel contains develop, e.g. channel abc turns /yt_update/app.apk into
                // /abc/app.apk; any exception is reported and the URL is left as it was.
                String channelID = metaData.getString("JPUSH_CHANNEL");
                if (channelID != null && !channelID.contains("develop")) {
                    apkurl = apkurl.replace("yt_update", channelID);
                }
            } catch (Exception e) {
                Logger.reportException("", e);
            }

            final Postcard pc = Navigator.newRequest("https://h5app.dorsavex.com/apponly_updateapp.html");
            pc.withString("newVersion", version);
            pc.withString("comments", comments);
            pc.withString("download_url", apkurl);

            String checkUpdaeTime = MmkvStore.getString("checkUpdate", "");
            String todayStr = DateUtil.formatNow("");
            // True when the user already declined the optional prompt today.
            final boolean isTodayHasCheckUpdate = checkUpdaeTime.equals(todayStr);

            // The forced check comes first and ignores the daily suppression, and the ad is
            // considered only when no prompt is shown; each navigation waits one second on the
            // main thread.
            if (curVersion < forceVersion) {
                ThreadUtils.getMain().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pc.withString("force_update", "1");
                        pc.navigate(context);
                    }
                }, 1000);
            } else if (!isTodayHasCheckUpdate && curVersion < newVersion) {
                ThreadUtils.getMain().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pc.withString("force_update", "0");
                        pc.navigate(context);
                    }
                }, 1000);
            } else if (needAdDialog) {
                long time = System.currentTimeMillis();
                // 3 * 60 * 1000 is 180,000ms, so a second call within three minutes shows no ad.
                if (time - lastPromptTime > 3 * 60 * 1000) {
                    lastPromptTime = time;
                    showStartupAd();
                }
            }
            checking = false;
        });
    }

    static void showStartupAd() {
        //首次安装更新不显示广告
        boolean isFirstInstallOrUpdateApp = StringUtils.toBoolean(MmkvStore.getString("isFirstInstallOrUpdateApp", ""));
        if (isFirstInstallOrUpdateApp) {
            MmkvStore.putString("isFirstInstallOrUpdateApp", String.valueOf(false));
            return;
        }
        //如果是这个方法调用就是非首次安装更新
        //查询广告数据
        ResourceManager.getInstance().getAd("", data -> {
            // Ad data with no material entries is not shown.
            if (data == null || StringUtils.isEmpty(data.materialEntityList)) {
                return;
            } else {
                ThreadUtils.getMain().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Postcard pc = Navigator.newRequest("https://h5app.dorsavex.com/apponly_fullscreenad.html");
                        // NEW_TASK is needed because the navigation starts from the application
                        // context, not from an activity.
                        pc.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pc.withJsonObject("creativeModelList", data);
                        pc.navigate(YitBridgeTrojan.getApplicationContext());
                    }
                }, 250);
            }
        });
    }
}

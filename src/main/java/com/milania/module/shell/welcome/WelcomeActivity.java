/*
 * Runs the launch splash screen: it shows a platform-specific background, waits 500 ms, asks for
 * privacy consent, then starts app services and routes to the guide or home page. The consent
 * callback drives everything after it: it records the answer with the server, calls initServices
 * and then scheduleEntry, which reports the install and posts routeByGuideStatus after a delay
 * based on how long the splash has been up. startTime is the state shared between onCreate and
 * that delay calculation. IM tips are paused while the page exists and resumed in onDestroy.
 */
package com.milania.module.shell.welcome;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.dorsavex.m.app.client.api.request.Messagetemplate_UpdateAppPushSettings;
import com.dorsavex.m.app.client.api.request.User_SubmitUserPrivacyProtectRecord;
import com.dorsavex.m.app.client.api.request.User_UpdateDeviceInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateDeviceInfoResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.common.popup.DynamicPagePopup;
import com.milania.common.referenced.jpush.JPushManager;
import com.milania.common.utils.AdvertisementUtil;
import com.milania.common.utils.AesCipher;
import com.milania.common.utils.GuideUtil;
import com.milania.common.utils.IMTipUtil;
import com.milania.common.utils.QuickLoginConfig;
import com.milania.common.utils.RecommendSwitchUtil;
import com.milania.common.utils.RedirectManager;
import com.milania.common.utils.ReviewVersionUtil;
import com.milania.common.utils.launch.LaunchTracker;
import com.milania.config.YitConfig;
import com.milania.module.shell.R;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.resource.ResourceManager;
import com.milania.utils.PrivacyDialogHelper;
import com.dorsavex.v1.OaidHelper;
import com.milania.module.shell.AppInitializer;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.utils.app.NotificationUtils;
import com.milania.utils.page.PageManager;
import com.milania.yitbridge.YitBridgeTrojan;

import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {

    /**
     * Threshold in milliseconds, compared with the time elapsed since startTime; below it the
     * route to the next page is held back for 1500 ms.
     */
    private static final long FIRST_OPEN_DELAY = 2000L;

    /**
     * Set in onCreate when the splash is shown and read only in scheduleEntry to measure the
     * elapsed time.
     */
    private long startTime;

    @Override
    public String getNavigatorPath() {
        return "https://h5app.mall.example/apponly_welcome.html";
    }

    @Override
    protected void updateCurrentPage() {
        PageManager.INSTANCE.updateCurrentPageUrl(getCurrentPageUrl(), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 非任务根且没有待处理的深链时，直接结束欢迎页。
        if (!isTaskRoot() && StringUtils.isBlank(DeepLinkManager.launchWebAction)) {
            // Returning right after finish skips the layout, the IM tip pause and the consent
            // flow, so none of the later setup runs for this instance.
            finish();
            return;
        }

        // Paired with IMTipUtil.resume in onDestroy, so tips stay paused for as long as this page
        // is alive.
        IMTipUtil.pause();
        setContentView(R.layout.yit_shell_activity_welcome);

        ImageView background = findViewById(R.id.background);
        String appId = EnvConfig.platformId;
        // Platform id "52" gets its own splash image and every other id the main one; the same
        // check later picks the dialog variant and the settings menu config.
        if ("52".equals(appId)) {
            background.setImageResource(R.drawable.splash_art);
        } else {
            background.setImageResource(R.drawable.splash_main);
        }

        startTime = System.currentTimeMillis();
        LaunchTracker.onSplashShown();
        // The consent dialog is posted 500 ms later rather than shown at once, so the splash image
        // is set before it appears.
        ThreadUtils.getMain().postDelayed(this::checkPrivacyConsent, 500);
    }

    // ======================== 隐私授权相关 ========================

    private void checkPrivacyConsent() {
        boolean isArtApp = "52".equals(EnvConfig.platformId);
        // The callback runs for both answers: only a refusal clears the saved session, and in
        // either case the answer is submitted with policy version "V3.0" and startup continues.
        PrivacyDialogHelper.showDialog(mActivity, isArtApp, agreed -> {
            if (!agreed) {
                AppSession.getInstance().clearSession();
            }
            BaseFacade.requestAsync(new User_SubmitUserPrivacyProtectRecord(agreed ? "Y" : "N", "V3.0"), null);
            // initServices runs before scheduleEntry, so any services it starts are in place
            // before the install report and the route to the next page.
            initServices();
            scheduleEntry();
        });
    }

    /**
     * 上报渠道安装后延迟跳转：距欢迎页创建不足 2s 时延迟 1.5s，否则 10ms 后跳转。
     */
    private void scheduleEntry() {
        trackInstall();
        // Holds the time elapsed since onCreate: consent given 800 ms after creation gives 800 <
        // 2000, so routing waits 1500 ms, while consent after 3000 ms routes after 10 ms.
        long remaining = System.currentTimeMillis() - startTime;
        long delay = remaining < FIRST_OPEN_DELAY ? 1500 : 10;
        ThreadUtils.getMain().postDelayed(this::routeByGuideStatus, delay);
    }

    // ======================== 服务初始化 ========================

    /**
     * 隐私弹窗结束后初始化的服务。
     * 包括：设备标识、推送配置、设备信息上报、资源预取等。
     */
    private void initServices() {
        // The return values of these calls are not used here; they are called for their effect.
        AppSession.getInstance().getUserLoginInfo();
        AppSession.getInstance().postLoginEvent();
        AppSession.getInstance().postLogoutEvent();

        // The device id is requested whether or not consent was given, and its return value is
        // discarded.
        DeviceIdentity.getDeviceId();
        // OAID, analytics and push start only after consent; a refusal leaves them off.
        if (PrivacyDialogHelper.hasAgreed()) {
            OaidHelper.getInstance().initOaid(this);
            AppInitializer.initSensorsAnalytics(getApplicationContext());
            JPushManager.initPush(getApplicationContext());
            JPushManager.startBind();
        }
        // Sent regardless of consent, reporting whether notifications are currently enabled for
        // the app.
        BaseFacade.requestAsync(new Messagetemplate_UpdateAppPushSettings(NotificationUtils.areNotificationsEnabled(this)), null);
        DynamicPagePopup.install(this);
        ReviewVersionUtil.fetchReviewVersion();
        RedirectManager.init();
        QuickLoginConfig.loadQuickLoginConfig();
        RecommendSwitchUtil.initRecommendSwitch();
        AdvertisementUtil.initLoginGuide();
        updateDeviceInfo();
        prefetchHomeResources();
        setupShareDialogType();
    }

    /**
     * 上传加密后的设备信息到服务端，并保存返回的跳转参数。
     */
    private void updateDeviceInfo() {
        User_UpdateDeviceInfo request = new User_UpdateDeviceInfo();
        try {
            // If encryption throws, the exception is swallowed and the request is still sent, only
            // without the encrypted device info.
            String encryptDeviceInfo = AesCipher.encryptWithDeviceSecret(DeviceIdentity.getDeviceInfo());
            request.setEncryptDeviceInfo(encryptDeviceInfo);
        } catch (Exception ignored) {
        }
        BaseFacade.requestAsync(request, new FacadeCallback<Api_USER_UpdateDeviceInfoResp>() {
            @Override
            public void onSuccess(Api_USER_UpdateDeviceInfoResp result) {
                // Stores the returned redirect URL and tab settings through RedirectManager, which
                // initServices initializes before calling this method.
                RedirectManager.saveRedirect(result.url, result.tabbarIdentify, result.tabbarBack, result.needPersistence);
            }
        });
    }

    /**
     * 预取资源位数据。
     */
    private void prefetchHomeResources() {
        // Runs on every launch that reaches initServices, whether or not consent was given; the
        // slot ids are fixed strings passed in one call.
        ResourceManager.getInstance().prefetch(
                "191223003099", "190613000745", "190411000441", "190410000430",
                "190410000427", "190410000431", "190411000442", "190410000432",
                "190411000437", "190410000421", "190410000422", "190410000423",
                "190410000418", "190410000419", "190410000420", "190410000396",
                "190510001098", "190410000425", "191012002245", "191106002608",
                "191106002607", "191106002606", "200312004038", "200413004517"
        );
    }

    /**
     * 按平台选择设置菜单配置文件。
     */
    private void setupShareDialogType() {
        // Both branches preload the same key "share_dialog_type_is_fragment" and differ only in
        // the file read.
        if ("52".equals(EnvConfig.platformId)) {
            YitConfig.preload(YitConfig.Type.TEXT, "settingMenuConfigArt.json", "share_dialog_type_is_fragment");
        } else {
            YitConfig.preload(YitConfig.Type.TEXT, "settingMenuConfig.json", "share_dialog_type_is_fragment");
        }
    }

    // ======================== 路由跳转 ========================

    private void routeByGuideStatus() {
        // Any status other than NewGuide or OldGuide goes straight to the home URL with a fade in
        // and fade out.
        switch (GuideUtil.getGuideStatus()) {
            case NewGuide:
                launchGuide(mActivity, true);
                break;
            case OldGuide:
                launchGuide(mActivity, false);
                break;
            default:
                Postcard postcard = Navigator.newRequest("https://h5app.mall.example/", new String[0] );
                postcard.withAnim(R.anim.common_fade_in, R.anim.common_fade_out);
                postcard.navigateWithFinish(mActivity, true);
                break;
        }
    }

    /**
     * 跳转到应用引导页。
     *
     * @param newUser 是否为新用户，作为 isNewUser 参数传给引导页
     */
    public static void launchGuide(Context mContext, boolean newUser) {
        // Both guide variants hide the jump button; only isNewUser differs, true for NewGuide and
        // false for OldGuide.
        Postcard p = Navigator.newRequest("https://h5app.mall.example/apponly_guide.html", new String[0] );
        p.withBoolean("isNewUser", newUser);
        p.withBoolean("hideJumpBtn", true);
        // An enter resource of 0 gives no enter animation, so only the fade out plays.
        p.withAnim(0, R.anim.yit_shell_fade_out);
        p.navigateWithFinish(mContext, true);
    }

    // ======================== 渠道追踪 ========================

    /**
     * 上报应用安装事件（附带下载渠道）到神策。
     */
    private void trackInstall() {
        // Any failure in building the properties or in the analytics call is swallowed, so
        // scheduleEntry still posts the route afterwards.
        try {
            JSONObject properties = new JSONObject();
            String channel = AppUtils.getChannel(YitBridgeTrojan.getApplicationContext());
            properties.put("download_channel", channel);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
        } catch (Exception ignored) {
        }
    }

    // ======================== 生命周期 ========================

    @Override
    public void onBackPressed() {
        // 欢迎页不响应返回键。
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the pause made in onCreate.
        IMTipUtil.resume();
    }
}

/*
 * Checks ShareHelper's routing and the share-platform helpers, using its own setup instead of a
 * shared base. setUp starts a GatewayStandIn, points gateway.url at it, registers the navigator,
 * then loads a view-map table from a temp file that sends the share page and share-code page paths
 * to the two empty activities declared here. The tests read the next started intent, the
 * ParamCache entry and ShareCallbackRegistry to see where each share went and under which key its
 * callback was kept. tearDown closes the gateway and clears the property so later tests do not see
 * it.
 */
package com.milania.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareInfo;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.google.gson.JsonObject;
import com.milania.common.qq.QqUtils;
import com.milania.common.wechat.WechatUtils;
import com.milania.common.weibo.WeiboUtils;
import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.navigator.Navigator;
import com.milania.navigator.NavigatorImpl;
import com.milania.navigator.data.ParamCache;
import com.milania.utils.MmkvStore;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    /**
     * Empty targets: only the class name of the started intent is checked.
     */
    public static class SharePageActivity extends Activity {
    }

    public static class ShareCodeActivity extends Activity {
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GatewayStandIn gateway;
    private Activity activity;
    /**
     * A no-op callback; the tests only check that the registry holds this same instance.
     */
    private final ShareCallbackRegistry.ShareCallback callback = new ShareCallbackRegistry.ShareCallback() {
        @Override
        public void onStart(String referrerHostname) {
        }

        @Override
        public void onSuccess(String referrerHostname) {
        }

        @Override
        public void onFail(String referrerHostname) {
        }

        @Override
        public void onDismiss(String referrerHostname) {
        }
    };

    @Before
    public void setUp() throws Exception {
        gateway = new GatewayStandIn().start();
        System.setProperty("gateway.url", gateway.url());
        MmkvStore.putBoolean("privacy_dialog_v2", true);
        EnvConfig.setEnvIndex(1);
        Navigator.register("android_viewmap_5.10.0.json", () -> false);
        // Each table entry maps its paths to a target class name; ConfigEntry loads the file as
        // text and NavigatorImpl.loadViewMappings reads the entries from it.
        File table = folder.newFile("viewmap.json");
        Files.write(table.toPath(), String.format("[{\"paths\": [\"https://h5app.shop.example/apponly_share.html\"],"
                        + " \"target_class_name\": \"%s\"}, {\"paths\": [\"https://h5app.shop.example/apponly_share_code.html\"],"
                        + " \"target_class_name\": \"%s\"}]", SharePageActivity.class.getName(), ShareCodeActivity.class.getName())
                .getBytes(StandardCharsets.UTF_8));
        ConfigEntry entry = new ConfigEntry(table);
        entry.initLocal(YitConfig.Type.TEXT);
        NavigatorImpl.loadViewMappings(entry);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        gateway.close();
        System.clearProperty("gateway.url");
    }

    private static Api_SHARE_PageConfig pageConfig() {
        Api_SHARE_PageConfig config = new Api_SHARE_PageConfig();
        config.pageId = "product_detail";
        config.shareInfo = new Api_SHARE_ShareInfo();
        config.shareInfo.h5Url = "https://h5app.shop.example/product/12.html";
        return config;
    }

    @Test
    public void shareOpensTheSharePageWithTheConfigAndKeepsTheCallback() {
        ShareHelper.showShare(activity, pageConfig(), callback);

        // Robolectric records started activities, so the intent is read from the shadow instead of
        // from a running page.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("false", next.getStringExtra("mCloseSharePageAfterLaunch"));
        // The page config travels through ParamCache, not the intent; remove reads it and clears
        // it in one call.
        String json = (String) ParamCache.getInstance().remove("sharePageConfigJson");
        assertTrue(json, json.contains("\"pageId\":\"product_detail\""));
        assertTrue(json, json.contains("\"h5Url\":\"https://h5app.shop.example/product/12.html\""));
        // The callback is kept under SHARE_ACTIVITY, the key used for the share page.
        assertSame(callback, ShareCallbackRegistry.getCallback("SHARE_ACTIVITY"));
    }

    @Test
    public void directShareOpensTheShareCodeUnderItsOwnKey() {
        Api_SHARE_PageConfig config = pageConfig();
        // directShare set to 1 together with a share code routes to the share-code page, and the
        // code's JSON goes into the intent as mJsonShareCodeInfo.
        config.shareInfo.directShare = 1;
        config.shareInfo.shareCode = new JsonObject();
        config.shareInfo.shareCode.addProperty("code", "A1");

        ShareHelper.showShare(activity, config, callback);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"code\":\"A1\"}", next.getStringExtra("mJsonShareCodeInfo"));
        assertEquals("false", next.getStringExtra("mCloseSharePageAfterLaunch"));
        assertSame(callback, ShareCallbackRegistry.getCallback("SHARE_CODE_ACTIVITY"));
        // Only the share-code key is filled; the share-page key stays null.
        assertNull(ShareCallbackRegistry.getCallback("SHARE_ACTIVITY"));
    }

    @Test
    public void wechatApiIsMadeForThePlatformsAppId() {
        String platform = EnvConfig.platformId;
        // platformId is swapped and then restored in finally, so other tests keep the original
        // value even if getApi throws.
        EnvConfig.platformId = "52";
        try {
            WechatUtils.getApi(activity);
        } finally {
            EnvConfig.platformId = platform;
        }

        // The served SDK logs the app id it is created with.
        List<ShadowLog.LogItem> created = ShadowLog.getLogsForTag("MicroMsg.PaySdk.WXFactory");
        // The log message must start with the app id expected for platform 52.
        assertTrue(created.get(0).msg, created.get(0).msg.startsWith("createWXAPI, appId = WX_APP_ID_PLACEHOLDER_2,"));
    }

    @Test
    public void weiboAndQqCountAsInstalledOnlyWithTheirClients() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(WeiboUtils.isWeiboInstalled(app));
        assertFalse(QqUtils.isQqInstalled(app));

        // Installing the two client packages into the shadow package manager is what turns both
        // checks true.
        for (String name : new String[] {"com.sina.weibo", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }

        assertTrue(WeiboUtils.isWeiboInstalled(app));
        assertTrue(QqUtils.isQqInstalled(app));
    }
}

package com.milania.common.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorsavex.m.app.client.ApiClient;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.navigator.Navigator;
import com.milania.utils.MmkvStore;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.BridgeInterceptor;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The popup page that the dynamic_page.json experiment names for a page opens over it.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicPagePopupTest {
    private static final String PAGE = "https://h5app.shop.example/product/12.html";

    private GatewayStandIn gateway;

    @Before
    public void setUp() throws Exception {
        gateway = new GatewayStandIn().start();
        System.setProperty("gateway.url", gateway.url());
        MmkvStore.putBoolean2("privacy_dialog_v2", true);
        EnvConfig.setEnvIndex(1);
        ApiClient client = new ApiClient();
        BridgeHelper.getInstance().addInterceptor(new BridgeInterceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> cls, Object... args) {
                return cls == RequestFacade.class ? (T) client : null;
            }
        });
        Navigator.register("android_viewmap_5.10.0.json", () -> false);
        String config = "[{\"target_url\": \"" + PAGE + "\", \"pop_url\": \"https://h5app.shop.example/digitArt/upgrade\","
                + " \"pop_time\": 3}]";
        gateway.answer("config.getConfigValueList", "{\"keyValue\": [{\"key\": \"dynamic_page.json\", \"value\": \""
                + config.replace("\"", "\\\"") + "\"}]}");
        DynamicPagePopup.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        gateway.close();
        System.clearProperty("gateway.url");
    }

    /** Opens the page and returns what it started once the popup check has run. */
    private Intent openPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("navigatorPath", PAGE + "?id=12");
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(page).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void pagePopupOpensOverItsPageUntilItsShowsAreUsedUp() throws Exception {
        assertEquals(ArtUpgradeActivity.class.getName(), openPage().getComponent().getClassName());
        assertEquals(ArtUpgradeActivity.class.getName(), openPage().getComponent().getClassName());

        assertNull(openPage());
    }
}

/*
 * Exercises the companion functions of WarmUpNotifyHelper for setting and cancelling a pre-sale
 * reminder. Each test signs in user 7 and builds a BaseActivity, and the @Before method fills the
 * notify info with a flash-sale activity 9 for spu 42. Requests go through the gateway, and
 * results land in the view model's live data. The test then passes a result to the matching onAdd
 * or onCancel handler with refresh as the callback, and refresh only counts how often it ran.
 */
package com.dorsavex.modules.productinfo.widget.notify;

import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ActivityNoticeNotifyInfo;
import com.dorsavex.modules.productinfo.detail.viewmodel.ProductDetailsVM;
import com.dorsavex.modules.productinfo.warmup.ProductDetailWarmUpAddNotifyEntityResult;
import com.dorsavex.modules.productinfo.warmup.ProductDetailWarmUpCancelNotifyEntityResult;
import com.milania.common.base.BaseActivity;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WarmUpNotifyHelperTest extends FromProgramStart {
    private BaseActivity activity;
    /**
     * JUnit creates a new test instance per test, so the view model, the info and the refresh
     * count all start fresh in each test.
     */
    private final ProductDetailsVM vm = new ProductDetailsVM();
    private final Api_NodePRODUCT_ActivityNoticeNotifyInfo info = new Api_NodePRODUCT_ActivityNoticeNotifyInfo();
    private int refreshed;

    @Before
    public void productScreen() {
        signIn(7, "token-7");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        info.playmethodType = "FLASH_SALE";
        info.amActivityId = 9;
        info.spuId = 42;
    }

    /**
     * Matches any TextView whose text contains the fragment, so a phrase inside a longer dialog
     * message is found. Returns the first pre-order hit or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches only the most recent dialog's decor view, and yields null when no dialog has been
     * shown in the test.
     */
    private static View inLatestDialog(String text) {
        return ShadowDialog.getLatestDialog() == null ? null
                : withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Counts calls and returns Unit.INSTANCE, so that this::refresh fits where a no-argument
     * Kotlin function returning Unit is expected.
     */
    private Unit refresh() {
        refreshed++;
        return Unit.INSTANCE;
    }

    @Test
    public void reminderIsSetAndTheSectionRefreshed() throws InterruptedException {
        gateway.answer("node_activityNotify.addActivityNotifyV2", "{\"value\":true}");
        WarmUpNotifyHelper.Companion.setNotifyWithPermission(activity, info, vm);
        // The request completes asynchronously, so the test polls until the add-result live data
        // holds a value.
        Waiting.until(() -> vm.getProductDetailWarmUpAddNotifyEntityResultLD().getDataLD().getValue() != null);

        // The activity id 9 from the info is sent as the string parameter activityId.
        assertEquals("9", calls("node_activityNotify.addActivityNotifyV2").get(0).params.get("activityId"));
        ProductDetailWarmUpAddNotifyEntityResult result = vm.getProductDetailWarmUpAddNotifyEntityResultLD().getDataLD().getValue();
        assertTrue(result.isAddNotifySuccess());

        // Handing over the successful result shows a confirmation dialog that mentions the
        // ten-minute reminder, and calls refresh exactly once.
        WarmUpNotifyHelper.Companion.onAddNotifyResult(activity, result, this::refresh);
        assertNotNull(inLatestDialog("活动开始前10分钟"));
        assertEquals(1, refreshed);
    }

    @Test
    public void withoutNotificationsItOffersTheSettings() {
        // With notifications disabled, the helper shows a prompt offering to turn them on. The
        // empty call list proves no add request reached the gateway.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        WarmUpNotifyHelper.Companion.setNotifyWithPermission(activity, info, vm);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(inLatestDialog("立即开启"));
        assertTrue(calls("node_activityNotify.addActivityNotifyV2").isEmpty());
    }

    @Test
    public void failedCancelKeepsTheSection() throws InterruptedException {
        // The gateway answers the cancel call with error code 3 and a message. The test waits for
        // the resulting toast, and the cancel live data is never set, so it stays null.
        gateway.answer("node_activityNotify.cancelActivityNotifyV2", 3, "活动已开始", "{}");
        WarmUpNotifyHelper.Companion.cancelNotify(info, vm);
        Waiting.until(() -> ShadowToast.shownToastCount() > 0);
        assertNull(vm.getProductDetailWarmUpCancelNotifyEntityResultLD().getDataLD().getValue());

        // A result flagged false is passed in directly, and the refresh callback is not invoked.
        WarmUpNotifyHelper.Companion.onCancelNotifyResult(new ProductDetailWarmUpCancelNotifyEntityResult(false, info), this::refresh);
        assertEquals(0, refreshed);
    }
}

/*
 * Robolectric tests that drive the mine module's settings rows, dialogs, routes and facades inside
 * a bare host activity, then check what reaches the screen, the session and the recorded gateway
 * calls. Rows are built from JSON through one shared helper. Signed-in tests script the gateway's
 * answers before they act. Each test then waits on the clock until a toast, a session change, an
 * event or a callback shows the outcome. No test depends on another; the only common state is the
 * activity that setUp builds before each one.
 */
package com.dorsavex.lib.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.mine.setting.SettingItemFactory;
import com.dorsavex.lib.modules.mine.widget.BtnALayout;
import com.dorsavex.lib.modules.mine.adapter.PartnerInfoAdapter;
import com.dorsavex.lib.modules.mine.facade.RecommendManageFacade;
import com.dorsavex.lib.modules.mine.model.RecommendSwitchVM;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import com.dorsavex.lib.modules.mine.model.PartnerInfoItem;
import com.dorsavex.lib.modules.mine.partner.PartnerInfoResult;
import com.dorsavex.lib.modules.mine.widget.BtnDLayout;
import com.google.gson.JsonParser;
import android.widget.ListView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.dorsavex.lib.modules.mine.widget.VipDiscountDialog;
import com.dorsavex.m.app.client.api.resp.Api_NodeVIP_VipDiscountAdjustmentMessage;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.navigator.Navigator;
import com.milania.navigator.interceptor.ActionRouter;
import com.dorsavex.art.Waiting;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The mine module's actions, registered by its creator at the start, and the settings rows that
 * show their results.
 */
@RunWith(RobolectricTestRunner.class)
public class MineActionsTest extends FromProgramStart {
    /**
     * Empty BaseActivity subclass that gives views, dialogs and toasts a live context without any
     * screen of its own.
     */
    public static class HostActivity extends BaseActivity {
    }

    /**
     * Collects every PartnerInfoResult posted on the default EventBus while it is registered, so
     * the unbind test can wait for the first one and inspect it.
     */
    public static class ResultSubscriber {
        final List<PartnerInfoResult> posted = new ArrayList<>();

        @Subscribe
        public void onResult(PartnerInfoResult result) {
            posted.add(result);
        }
    }

    private HostActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so rows and dialogs attach
        // to a resumed window.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Builds one settings row from its JSON with match-parent width and wrap-content height (-1
     * and -2). It returns whatever the factory gives, including null for rows that are left out.
     */
    private View row(String json) throws Exception {
        return SettingItemFactory.create(activity, new JSONObject(json),
                new LinearLayoutCompat.LayoutParams(-1, -2));
    }

    @Test
    public void cacheRowShowsTheCacheSizeAndCleaningEmptiesIt() throws Exception {
        // Writes 2048 bytes into a folder under the cache directory, so the row's size text is
        // expected as 2048 / 1024 = 2.00 KB, with two decimals.
        File cache = new File(activity.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        Files.write(new File(cache, "a.0").toPath(), new byte[2048]);

        BtnALayout cacheRow = (BtnALayout) row("{\"type\":\"text\",\"label\":\"清除缓存\","
                + "\"execute\":\"https://actionapp.example/getCacheSize\","
                + "\"action\":\"https://actionapp.example/clean_cache\"}");
        assertEquals("2.00KB", cacheRow.getRightTextView().getText().toString());

        cacheRow.performClick();
        // The wait needs both the toast and the reset size text, because either may appear first.
        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null
                && "0KB".equals(cacheRow.getRightTextView().getText().toString()));

        assertEquals("0KB", cacheRow.getRightTextView().getText().toString());
        assertEquals("清除成功！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(new File(cache, "a.0").exists());
    }

    @Test
    public void rowsFollowTheirType() throws Exception {
        BtnALayout arrow = (BtnALayout) row("{\"type\":\"arrow\",\"label\":\"地址管理\"}");
        assertEquals("地址管理", ((TextView) arrow.getChildAt(0)).getText().toString());

        // Checking the first switch should persist the state under its key, so a second row built
        // with the same key reads it back as checked.
        BtnDLayout sw = (BtnDLayout) row("{\"type\":\"switch\",\"label\":\"消息通知\",\"key\":\"notify_on\"}");
        ((SwitchCompat) sw.getChildAt(1)).setChecked(true);
        BtnDLayout again = (BtnDLayout) row("{\"type\":\"switch\",\"label\":\"消息通知\",\"key\":\"notify_on\"}");
        assertTrue(((SwitchCompat) again.getChildAt(1)).isChecked());

        // Signed out: the logout button is left out, as is an unknown type.
        assertNull(row("{\"type\":\"button\",\"label\":\"退出登录\",\"action\":\"https://actionapp.example/visibility_logout\"}"));
        assertNull(row("{\"type\":\"image\"}"));
    }

    @Test
    public void logoutAsksFirstAndClearsTheSessionWhenTheServerAgrees() throws Exception {
        // The logout row exists only in a signed-in session, and the scripted answer of true is
        // what lets the session be cleared.
        signIn(42, "tk-7");
        gateway.answer("user.logout", "{\"value\":true}");
        View button = row("{\"type\":\"button\",\"label\":\"退出登录\",\"action\":\"https://actionapp.example/visibility_logout\"}");

        button.performClick();
        // Idling the main looper lets the confirmation dialog opened by the click show before the
        // test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's confirm button has the same label as the row, so the search runs inside the
        // dialog's own decor view rather than the activity.
        TextView ok = findText(dialog.getWindow().getDecorView(), "退出登录");
        ok.performClick();
        Waiting.untilWithClock(() -> !AppSession.getInstance().isLoggedIn());

        // Exactly one gateway call shows the request was sent once after confirming, and the
        // activity is expected to finish once the session ends.
        assertEquals(1, calls("user.logout").size());
        assertFalse(AppSession.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void miniProgramPagesAreHandledAndOtherNamesPassOn() {
        Bundle params = new Bundle();
        params.putString("path", "pages/a?x=1");
        // A known page name returns the interceptor's result, here finish, with the path taken
        // from the bundle. An unmatched name returns the router's fallback string.
        assertEquals("finish", ActionRouter.getInstance().handleAction(activity,
                "https://actionapp.example/miniprogram.html", params));
        assertEquals("no action Interceptor", ActionRouter.getInstance().handleAction(activity,
                "https://actionapp.example/unknown.html", new Bundle()));
    }

    @Test
    public void vipDiscountDialogShowsTheNewDiscountAndItsLines() {
        Api_NodeVIP_VipDiscountAdjustmentMessage message = new Api_NodeVIP_VipDiscountAdjustmentMessage();
        message.title = "会员折扣调整";
        // A discount of 88 is expected as 88 / 10 = 8.8, followed by the unit.
        message.discount = 88;
        // The blank middle line is dropped and the other two are joined with a newline, as the
        // assertion below expects.
        message.content = java.util.Arrays.asList("自下月起生效", " ", "详见规则");
        VipDiscountDialog dialog = new VipDiscountDialog(activity);

        dialog.showVipDiscount(message);

        assertTrue(dialog.isShowing());
        assertEquals("8.8折", ((TextView) dialog.findViewById(R.id.tvVipDiscount)).getText().toString());
        assertEquals("自下月起生效\n详见规则", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // The left button is expected to close the dialog.
        dialog.findViewById(R.id.tvLeftButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void boundAccountIsUnboundAfterConfirmingAndTheNewBindingsGoOut() throws Exception {
        signIn(42, "tk-7");
        // The scripted answer lists the account as no longer bound, and this becomes the items of
        // the posted result.
        gateway.answer("user.partnerUnbindV2", "{\"infos\":[{\"partnerType\":\"wechat\",\"partnerTypeName\":\"微信\",\"isbind\":false}]}");
        ResultSubscriber subscriber = new ResultSubscriber();
        List<PartnerInfoResult> posted = subscriber.posted;
        EventBus.getDefault().register(subscriber);
        ListView list = new ListView(activity);
        activity.setContentView(list);
        // The adapter starts from one bound account, so its row shows the bound prefix followed by
        // the nickname.
        list.setAdapter(new PartnerInfoAdapter(activity, PartnerInfoItem.parseList(Collections.singletonList(
                JsonParser.parseString("{\"partnerType\":\"wechat\",\"partnerTypeName\":\"微信\",\"partnerNick\":\"阿青\",\"isbind\":true}").getAsJsonObject()))));
        // Idling lets the ListView lay out its first child before getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertEquals("已绑定 阿青", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());

        row.findViewById(R.id.rl_parter_item_content).performClick();
        // Tapping the row opens a confirmation dialog, and its unbind label is clicked to send the
        // request.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除绑定").performClick();
        Waiting.untilWithClock(() -> !posted.isEmpty());
        // Unregistering right after the first event stops this subscriber from outliving the test
        // on the shared default bus.
        EventBus.getDefault().unregister(subscriber);

        assertTrue(posted.get(0).isSuccess());
        assertFalse(posted.get(0).getPartnerInfoItems().get(0).isbind());
        assertEquals("解除绑定成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void recommendSwitchPageLoadsItsTextAndStateWithThePageUrl() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("userRec.getUserRecommendSwitchExplain", "{}");
        gateway.answer("userRec.getUserRecommendSwitch", "{\"value\":true}");
        List<RecommendSwitchVM> loaded = new ArrayList<>();
        FacadeCallback<RecommendSwitchVM> callback = new FacadeCallback<RecommendSwitchVM>() {
            @Override
            public void onSuccess(RecommendSwitchVM vm) {
                loaded.add(vm);
            }
        };

        // Starts the suspend facade call from Java on the main dispatcher. The lambda receives the
        // continuation and passes it on together with the IO dispatcher.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> RecommendManageFacade.INSTANCE.asyncGetUserProfileModel(
                        "https://h5app.store.example/recommend.html", callback, Dispatchers.getIO(), continuation));
        // Even an empty explain answer is expected to give a non-null info object, while the
        // switch state comes from the second scripted call.
        Waiting.untilWithClock(() -> !loaded.isEmpty());

        assertTrue(loaded.get(0).isAllowRecommend());
        assertNotNull(loaded.get(0).getInfo());
        assertEquals(1, calls("userRec.getUserRecommendSwitchExplain").size());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

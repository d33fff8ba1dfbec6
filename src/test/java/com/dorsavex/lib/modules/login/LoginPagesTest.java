/*
 * Drives the login screens from the entry points the app uses. LoginNavigator.login and
 * LoginInterceptor.openLogin are started from a bare host activity,
 * LoginH5Navigator.openAccountConflict opens the conflict page, and PhoneLayout is tested on its
 * own. Each entry records an intent on the host, and that intent is built into the real activity
 * so its extras match the route. Sign-in outcomes are checked through gateway calls, AppSession
 * state, toasts, dialogs and the activity that opens next.
 */
package com.dorsavex.lib.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.login.activity.AccountConflictActivity;
import com.dorsavex.lib.modules.login.activity.LoginActivity;
import com.dorsavex.lib.modules.login.support.LoginH5Navigator;
import com.dorsavex.lib.modules.login.widgets.PhoneLayout;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.utils.LoginNavigator;
import com.milania.navigator.Navigator;
import com.milania.navigator.interceptor.LoginInterceptor;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The login page, opened as LoginNavigator and LoginInterceptor open it, the account-conflict page,
 * opened as LoginH5Navigator opens it, and the phone and SMS-code form.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest extends FromProgramStart {
    /**
     * A concrete BaseActivity from which routes can be started.
     */
    public static class HostActivity extends BaseActivity {
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static AccountConflictActivity openConflict() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Of these positional arguments, the test later finds wx_zhang in the wait label, 小李 as
        // the current account's name, and mt-1 sent as tempToken.
        LoginH5Navigator.openAccountConflict(host, "", "老张", "2020-01-02", "wx_zhang", "138****8000",
                "", "小李", "2023-05-06", "wx_li", "", "mt-1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(AccountConflictActivity.class, intent).setup().get();
    }

    /** The login page that the host's last route opened, with the phone and the code typed. */
    private static LoginActivity typed(HostActivity host) {
        // Takes the first intent the host started, which is the login page in every test that
        // calls this.
        Intent intent = shadowOf(host).getNextStartedActivity();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.et_phone_phone)).setText("13800138000");
        ((EditText) page.findViewById(R.id.et_phone_code)).setText("123456");
        return page;
    }

    @Test
    public void signingInWithTheSmsCodeOpensTheInterruptedPageAndTellsTheWaitingListener() throws Exception {
        // The login answer includes vipInfo; the next test leaves it out.
        gateway.answer("user.login", "{\"userId\":8,\"utk\":\"u-8\",\"vipInfo\":{\"discountLevel\":1}}");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        // The interrupted route is a product page, and results collects each value passed to the
        // listener.
        LoginNavigator.login(host, Navigator.newRequest("https://h5app.shop.example/r/product?product_id=5"), results::add);
        LoginActivity page = typed(host);

        TextView resend = page.findViewById(R.id.tv_phone_resend);
        // Resend asks the gateway for an SMS code and disables itself for the countdown.
        resend.performClick();
        Waiting.untilWithClock(() -> !resend.isEnabled());
        assertEquals("13800138000", calls("user.downSmsCode").get(0).params.get("mobile"));

        // Ticking the agreement is required; the refusal test shows that a submit without it is
        // stopped.
        page.findViewById(R.id.iv_phone_agreement).performClick();
        page.findViewById(R.id.tv_phone_submit).performClick();
        Waiting.untilWithClock(page::isFinishing);
        // The phone number is sent as the token parameter, together with smsCode.
        assertEquals("13800138000", calls("user.login").get(0).params.get("token"));
        assertEquals("123456", calls("user.login").get(0).params.get("smsCode"));
        assertTrue(AppSession.getInstance().isLoggedIn());
        // The waiting listener is called exactly once, with true.
        assertEquals("[true]", results.toString());
        Intent next = shadowOf(page).getNextStartedActivity();
        // After sign-in, the interrupted product route is opened, with its product_id query
        // parameter carried as an extra.
        assertEquals("com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity", next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("product_id"));
    }

    @Test
    public void signingInWithoutVipInfoSignsInAsANonVip() throws Exception {
        gateway.answer("user.login", "{\"userId\":9,\"utk\":\"u-9\"}");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LoginInterceptor.openLogin(host, Navigator.newRequest("https://h5app.shop.example/r/product?product_id=5"));
        LoginActivity page = typed(host);

        page.findViewById(R.id.iv_phone_agreement).performClick();
        page.findViewById(R.id.tv_phone_submit).performClick();
        Waiting.untilWithClock(page::isFinishing);
        assertTrue(AppSession.getInstance().isLoggedIn());
        // A login answer without vipInfo signs the user in as a non-VIP.
        assertFalse(AppSession.getInstance().isVip());
    }

    @Test
    public void aSignInWithoutTheAgreementOrRefusedKeepsThePageAndShowsWhy() throws Exception {
        // Error code 3 with a message and no body stands in for a refused login.
        gateway.answer("user.login", 3, "验证码错误", null);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LoginInterceptor.openLogin(host, Navigator.newRequest("https://h5app.shop.example/r/product?product_id=5"));
        LoginActivity page = typed(host);

        page.findViewById(R.id.tv_phone_submit).performClick();
        assertEquals("请先阅读并同意用户隐私规则和用户服务协议", toast());
        page.findViewById(R.id.iv_phone_agreement).performClick();
        page.findViewById(R.id.tv_phone_submit).performClick();
        Waiting.untilWithClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.milania.common.R.id.tvMessage) != null);
        assertEquals("验证码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.milania.common.R.id.tvMessage)).getText().toString());
        // Only the second submit reached the gateway, so the submit without the agreement sent
        // nothing.
        assertEquals(1, calls("user.login").size());
        assertFalse(page.isFinishing());
        // A refused sign-in starts no activity.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void rebindingAfterTheTypedConfirmationSignsInAndCloses() throws Exception {
        gateway.answer("user.thirdPartyBind", "{\"userId\":7,\"utk\":\"u-7\",\"vipInfo\":{\"discountLevel\":1}}");
        AccountConflictActivity page = openConflict();
        assertEquals("您选择的微信号 wx_zhang 已与下方账户绑定",
                ((TextView) page.findViewById(R.id.tv_account_conflict_wait_label)).getText().toString());
        assertEquals("小李", ((TextView) page.findViewById(R.id.tv_account_conflict_now_name)).getText().toString());

        ((TextView) page.findViewById(R.id.tv_account_conflict_query)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's confirm button shares the id tv_account_conflict_query with the page's
        // button, so it is looked up from the dialog's root view to avoid the page's button.
        View content = dialog.findViewById(R.id.tv_account_conflict_content).getRootView();
        ((EditText) dialog.findViewById(R.id.et_account_conflict_query)).setText("我确认");
        content.findViewById(R.id.tv_account_conflict_query).performClick();
        assertEquals("确认文字输入错误，请修正", toast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_account_conflict_query)).setText("我确认不再需要登录此账号");
        content.findViewById(R.id.tv_account_conflict_query).performClick();
        Waiting.untilWithClock(page::isFinishing);

        // The mt-1 token given to openConflict goes out as tempToken, and the page finishes with
        // RESULT_OK.
        assertEquals("mt-1", calls("user.thirdPartyBind").get(0).params.get("tempToken"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void phoneFormFormatsTheNumberAndCountsDownAfterSending() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // PhoneLayout is attached to the host as its content view so it is tested outside any
        // login page.
        PhoneLayout form = new PhoneLayout(host);
        host.setContentView(form);
        List<String> sent = new ArrayList<>();
        // This listener records the phone and starts the countdown, in place of a page.
        form.setOnResendClickListener((v, phone) -> {
            sent.add(phone);
            form.countDown(true);
        });
        EditText phone = form.findViewById(R.id.et_phone_phone);
        TextView submit = form.findViewById(R.id.tv_phone_submit);
        TextView resend = form.findViewById(R.id.tv_phone_resend);

        // Ten digits leave submit disabled; the eleventh enables it, and getPhone returns the
        // digits grouped 3-4-4 with spaces.
        phone.setText("1380013800");
        assertFalse(submit.isEnabled());
        phone.append("0");
        assertEquals("138 0013 8000", form.getPhone());
        assertTrue(submit.isEnabled());

        resend.performClick();
        // Matches any remaining-seconds label from 0 to 59.
        Waiting.untilWithClock(() -> resend.getText().toString().matches("[1-5]?[0-9]秒后重发"));
        assertEquals("[138 0013 8000]", sent.toString());
        assertFalse(resend.isEnabled());
        // countDown(false) stops the countdown, and idling the main looper applies the reset
        // label.
        form.countDown(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", resend.getText().toString());
    }
}

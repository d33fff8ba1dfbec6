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
import com.dorsavex.lib.modules.login.support.LoginH5Navigator;
import com.dorsavex.lib.modules.login.widgets.PhoneLayout;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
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
 * The account-conflict page, opened as LoginH5Navigator opens it, and the phone and SMS-code form.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest extends FromProgramStart {
    public static class HostActivity extends BaseActivity {
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static AccountConflictActivity openConflict() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LoginH5Navigator.openAccountConflict(host, "", "老张", "2020-01-02", "wx_zhang", "138****8000",
                "", "小李", "2023-05-06", "wx_li", "", "mt-1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(AccountConflictActivity.class, intent).setup().get();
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
        View content = dialog.findViewById(R.id.tv_account_conflict_content).getRootView();
        ((EditText) dialog.findViewById(R.id.et_account_conflict_query)).setText("我确认");
        content.findViewById(R.id.tv_account_conflict_query).performClick();
        assertEquals("确认文字输入错误，请修正", toast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_account_conflict_query)).setText("我确认不再需要登录此账号");
        content.findViewById(R.id.tv_account_conflict_query).performClick();
        Waiting.untilWithClock(page::isFinishing);

        assertEquals("mt-1", calls("user.thirdPartyBind").get(0).params.get("tempToken"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void phoneFormFormatsTheNumberAndCountsDownAfterSending() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PhoneLayout form = new PhoneLayout(host);
        host.setContentView(form);
        List<String> sent = new ArrayList<>();
        form.setOnResendClickListener((v, phone) -> {
            sent.add(phone);
            form.countDown(true);
        });
        EditText phone = form.findViewById(R.id.et_phone_phone);
        TextView submit = form.findViewById(R.id.tv_phone_submit);
        TextView resend = form.findViewById(R.id.tv_phone_resend);

        phone.setText("1380013800");
        assertFalse(submit.isEnabled());
        phone.append("0");
        assertEquals("138 0013 8000", form.getPhone());
        assertTrue(submit.isEnabled());

        resend.performClick();
        Waiting.untilWithClock(() -> resend.getText().toString().matches("[1-5]?[0-9]秒后重发"));
        assertEquals("[138 0013 8000]", sent.toString());
        assertFalse(resend.isEnabled());
        form.countDown(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", resend.getText().toString());
    }
}

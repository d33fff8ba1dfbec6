/*
 * Runs a phone and SMS-code login through WzpBaseActivity's hooks. initView finds the nav and
 * phone layouts, setupViews wires their buttons, and initData shows any toast passed in. Both the
 * resend and submit paths strip spaces from the phone number before calling AccountLoginApi, and
 * every failure is shown in a dialog. A successful login resumes the stored route, then notifies
 * and clears the waiting listener, and finally defers to the base class.
 */
package com.dorsavex.lib.modules.login.activity;

import android.os.Bundle;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.lib.modules.login.R;
import com.dorsavex.lib.modules.login.account.AccountLoginApi;
import com.dorsavex.lib.modules.login.widgets.NavLayout;
import com.dorsavex.lib.modules.login.widgets.PhoneLayout;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.login.LoginCallbackHolder;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;

/**
 * The login page (r/login): phone and SMS code. Resend asks for the code and starts the count-down,
 * submit signs in; then the page that needed a signed-in user opens, the waiting login listener
 * hears of it and the page closes.
 */
public class LoginActivity extends WzpBaseActivity {
    /**
     * The interrupted route as Postcard JSON ("" without one), and a message to show on opening.
     */
    public String navigatorPostcard;
    public String toastMsg;

    private NavLayout navLayout;
    private PhoneLayout phoneLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        navLayout = findViewById(R.id.nl_login_nav);
        phoneLayout = findViewById(R.id.pl_login_input);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        navLayout.setTitle("登录");
        navLayout.setLeftIcon(v -> {
            onBackPressed();
            // Records the click with the analytics library after back has been handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        phoneLayout.setOnResendClickListener((v, phone) -> requestSmsCode(phone));
        phoneLayout.setOnSubmitClickListener((v, phone, code) -> login(phone, code));
    }

    @Override
    protected void initData() {
        if (!StringUtils.isBlank(toastMsg)) {
            showToast(toastMsg);
        }
    }

    private void requestSmsCode(String phone) {
        // Spaces are stripped so that a number typed as "123 456" is sent as "123456".
        AccountLoginApi.requestSmsCode(phone.replace(" ", ""), "login", new EmptyCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The count-down starts only after the server accepts the request, so a failed
                // send starts none.
                phoneLayout.countDown(true);
            }

            @Override
            public void onFailed(SimpleMsg err) {
                showRefusal(err);
            }
        });
    }

    private void login(String phone, String code) {
        // The agreement check runs before any network call, so without consent nothing is sent.
        if (!phoneLayout.isAgree()) {
            showToast("请先阅读并同意用户隐私规则和用户服务协议");
            return;
        }
        AccountLoginApi.loginWithMobile(phone.replace(" ", ""), code, new EmptyCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LoginActivity.this.onLoginSuccess();
            }

            @Override
            public void onStart() {
                LoginActivity.this.showLoading("登录中");
            }

            @Override
            public void onFailed(SimpleMsg err) {
                showRefusal(err);
            }

            // Hides the loading view shown in onStart.
            @Override
            public void onFinish() {
                LoginActivity.this.hideLoading();
            }
        });
    }

    private void showRefusal(SimpleMsg err) {
        // The server's message is the dialog body, and only the positive button has a label.
        showDialog("", err.getMessage(), getString(R.string.dialog_know), null, "", null, false);
    }

    /**
     * Opens the interrupted route and hands the result to the listener that waits for it.
     */
    @Override
    protected void onLoginSuccess() {
        // The Postcard JSON is parsed with Postcard's own Gson and navigated from this activity; a
        // blank value skips navigation.
        if (!StringUtils.isBlank(navigatorPostcard)) {
            Postcard.gson.fromJson(navigatorPostcard, Postcard.class).navigate(this);
        }
        // The listener is taken and the holder cleared before it is called, so the holder is
        // already empty when the listener runs and this result reaches it once.
        LoginCallbackHolder.LoginListener callback = LoginCallbackHolder.getCallback();
        LoginCallbackHolder.clearCallback();
        if (callback != null) {
            callback.onResult(true);
        }
        // The base class's handling runs last, after navigation and the listener.
        super.onLoginSuccess();
    }
}

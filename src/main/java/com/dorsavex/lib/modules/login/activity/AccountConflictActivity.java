/*
 * Shows the account that a chosen phone number or third-party account is already bound to, and
 * lets the user either log into it or move the binding. Its public string fields describe the
 * pending account and, in the rebind mode, the current one; setupViews reads them, so they need
 * their values before it runs. hasMobileToken() picks the mode and is true when mobileToken is
 * blank: then only the pending card shows and confirm logs in with authCode. Otherwise both cards
 * show and confirm opens a typed-confirmation dialog that calls bindThirdParty; a successful bind
 * returns RESULT_OK, and cancel returns RESULT_CANCELED.
 */
package com.dorsavex.lib.modules.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.lib.modules.login.R;
import com.dorsavex.lib.modules.login.account.AccountLoginApi;
import com.dorsavex.lib.modules.login.widgets.NavLayout;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.image.ImageLoader;
import com.milania.common.widgets.RoundImageView;
import com.milania.common.widgets.dialog.DialogBuilder;
import com.milania.common.widgets.dialog.DialogViewHolder;
import com.milania.common.widgets.dialog.CommonDialog;
import com.milania.utils.StringUtils;

/**
 * Description 换绑界面
 */

public class AccountConflictActivity extends WzpBaseActivity {
    /**
     * Sent with login type mobile_token_login when confirm is pressed in the mode where
     * mobileToken is blank.
     */
    public String authCode;
    /**
     * Its blankness selects the screen mode; when non-blank it is passed to bindThirdParty as the
     * second, third-party token.
     */
    public String mobileToken;

    public String avatarUrl;
    public String nickName;
    public String registerTime;
    public String wechatNumber;
    public String mobileNumber;

    /**
     * Current account shown in the second card; these fields are only read when mobileToken is
     * non-blank.
     */
    public String nowAvatarUrl;
    public String nowNickName;
    public String nowRegisterTime;
    public String nowWechatNumber;
    public String nowMobileNumber;

    private NavLayout navLayout;

    private TextView waitLabel;
    private RoundImageView waitThumb;
    private TextView waitName;
    private TextView waitTime;
    private TextView waitNumber;
    private TextView waitMobile;

    private View nowDivider;
    private TextView nowLabel;
    private RelativeLayout nowCard;

    private RoundImageView nowThumb;
    private TextView nowName;
    private TextView nowTime;
    private TextView nowNumber;
    private TextView nowMobile;

    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * Colour for both highlighted spans in the confirmation dialog text.
     */
    private final int highlightColor = Color.parseColor("#FF333333");

    @Override
    protected int getContentView() {
        return R.layout.activity_account_conflict;
    }

    @Override
    protected void initView() {
        // Looks up every view once; setupViews relies on these fields being set first.
        this.navLayout = (NavLayout)this.findViewById(R.id.nl_account_conflict_nav);
        this.waitLabel = (TextView)this.findViewById(R.id.tv_account_conflict_wait_label);
        this.waitThumb = (RoundImageView)this.findViewById(R.id.iv_account_conflict_wait_thumb);
        this.waitName = (TextView)this.findViewById(R.id.tv_account_conflict_wait_name);
        this.waitTime = (TextView)this.findViewById(R.id.tv_account_conflict_wait_time);
        this.waitNumber = (TextView)this.findViewById(R.id.tv_account_conflict_wait_number);
        this.waitMobile = (TextView)this.findViewById(R.id.tv_account_conflict_wait_mobile);

        this.nowDivider = this.findViewById(R.id.v_account_conflict_now_divider);
        this.nowLabel = (TextView)this.findViewById(R.id.tv_account_conflict_now_label);
        this.nowCard = (RelativeLayout)this.findViewById(R.id.rl_account_conflict_now_card);
        this.nowThumb = (RoundImageView)this.findViewById(R.id.iv_account_conflict_now_thumb);
        this.nowName = (TextView)this.findViewById(R.id.tv_account_conflict_now_name);
        this.nowTime = (TextView)this.findViewById(R.id.tv_account_conflict_now_time);
        this.nowNumber = (TextView)this.findViewById(R.id.tv_account_conflict_now_number);
        this.nowMobile = (TextView)this.findViewById(R.id.tv_account_conflict_now_mobile);

        this.confirmButton = (TextView)this.findViewById(R.id.tv_account_conflict_query);
        this.cancelButton = (TextView)this.findViewById(R.id.tv_account_conflict_cancel);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        this.navLayout.setTitle("绑定失败");
        this.navLayout.setLeftIcon(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        this.navLayout.setRightIcon((v) -> {
            onRightIconClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // In the mode where mobileToken is blank, the current-account divider, label and card are
        // hidden and confirm becomes a login.
        if (hasMobileToken()) {
            waitLabel.setText("您选择的手机号码 " + mobileNumber + " 已与下方账户绑定");
            confirmButton.setText("登录该账户");
            cancelButton.setText("重新选择手机号>");
            cancelButton.setTextColor(Color.parseColor("#C13B38"));
            nowDivider.setVisibility(View.GONE);
            nowLabel.setVisibility(View.GONE);
            nowCard.setVisibility(View.GONE);
        } else {
            // Missing values are replaced with placeholder text, via valueOrDefault for names and
            // numbers and via isBlank checks for times and phone numbers.
            waitLabel.setText("您选择的微信号 " + valueOrDefault(wechatNumber, "暂无") + " 已与下方账户绑定");
            confirmButton.setText("确认换绑");
            cancelButton.setText("取消");
            cancelButton.setTextColor(Color.parseColor("#333333"));

            ImageLoader.loadImageFitted(nowThumb, nowAvatarUrl, R.mipmap.img_userdef);
            nowName.setText(valueOrDefault(nowNickName, "暂无昵称"));
            nowTime.setText(StringUtils.isBlank(nowRegisterTime) ? "暂无注册时间" : nowRegisterTime);
            nowNumber.setText("绑定微信号：" + valueOrDefault(nowWechatNumber, "暂无"));
            nowMobile.setText("绑定手机号：" + (StringUtils.isBlank(nowMobileNumber) ? "暂无" : nowMobileNumber));
        }

        // 待绑定的信息额外字段
        ImageLoader.loadImageFitted(waitThumb, avatarUrl, R.mipmap.img_userdef);
        waitName.setText(valueOrDefault(nickName, "暂无昵称"));
        waitTime.setText(StringUtils.isBlank(registerTime) ? "暂无注册时间" : registerTime);
        waitNumber.setText("绑定微信号：" + valueOrDefault(wechatNumber, "暂无"));
        waitMobile.setText("绑定手机号：" + (StringUtils.isBlank(mobileNumber) ? "暂无" : mobileNumber));

        // The mode is re-checked on each click, so it follows the current mobileToken value rather
        // than the one used when the labels were set.
        confirmButton.setOnClickListener(v -> {
            if (hasMobileToken()) {
                loginWithAuthCode();
            } else {
                showConfirmDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        cancelButton.setOnClickListener(v -> {
            // Cancel reports RESULT_CANCELED with an empty Intent, so the caller gets no data
            // back.
            setResult(RESULT_CANCELED, new Intent());
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private boolean hasMobileToken() {
        // True when mobileToken is null or blank, not when it is present.
        return StringUtils.isBlank(mobileToken);
    }

    private void loginWithAuthCode() {
        // Any Bundle returned is ignored: a successful callback goes straight to onLoginSuccess.
        AccountLoginApi.loginWithThirdParty("mobile_token_login", authCode, new EmptyCallback<Bundle>() {
            @Override
            public void onSuccess(Bundle data) {
                AccountConflictActivity.this.onLoginSuccess();
            }

            @Override
            public void onStart() {
                AccountConflictActivity.this.showLoading("登录中");
            }

            @Override
            public void onFailed(SimpleMsg err) {
                // Failures show a single-button dialog with the message from the SimpleMsg.
                AccountConflictActivity.this.showDialog("", err.getMessage(),
                        AccountConflictActivity.this.getString(R.string.dialog_know), null, "", null, false);
            }

            @Override
            public void onFinish() {
                AccountConflictActivity.this.hideLoading();
            }
        });
    }

    @Override
    protected void initData() {}

    private void changeBinding() {
        // Only mobileToken is sent, in the third-party token slot, which performThirdPartyBind
        // passes to setTempToken; the two null tokens are skipped as blank.
        AccountLoginApi.bindThirdParty(null, mobileToken, null, new EmptyCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A false result keeps the screen open with a toast; only true sets RESULT_OK and
                // finishes.
                if (data) {
                    AccountConflictActivity.this.setResult(RESULT_OK, new Intent());
                    AccountConflictActivity.this.finish();
                } else {
                    AccountConflictActivity.this.showToast("换绑失败");
                }
            }

            @Override
            public void onStart() {
                AccountConflictActivity.this.showLoading("换绑中");
            }

            @Override
            public void onFailed(SimpleMsg err) {
                AccountConflictActivity.this.showDialog("", err.getMessage(),
                        AccountConflictActivity.this.getString(R.string.dialog_know), null, "", null, false);
            }

            @Override
            public void onFinish() {
                AccountConflictActivity.this.hideLoading();
            }
        });
    }

    private void showConfirmDialog() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_account_conflict, null, false);
        final TextView reminderView = (TextView)view.findViewById(R.id.tv_account_conflict_content);
        final EditText inputView = (EditText)view.findViewById(R.id.et_account_conflict_query);

        String tempString = "此换绑操作完成后，原账号 " + valueOrDefault(wechatNumber, "暂无") +
            " 将无法登录。该账号下可能有订单信息及积分，请在下方输入 “我确认不再需要登录此账号” 后点击确认，完成换绑。";
        // the account name starts right after the 13-character prefix
        int end = valueOrDefault(wechatNumber, "暂无").length() + 13;
        // Example: with no third-party number the placeholder has 2 characters, so end is 15 and
        // the first span covers indices 13 and 14; the second span covers the 12-character
        // confirmation phrase found by indexOf.
        int altStart = tempString.indexOf("我确认不再需要登录此账号");

        SpannableString expression = new SpannableString(tempString);
        // The 13 and 12 offsets are tied to the literal text above; changing the prefix or the
        // phrase without updating them shifts the highlight.
        expression.setSpan(new ForegroundColorSpan(highlightColor), 13, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        expression.setSpan(new ForegroundColorSpan(highlightColor), altStart, altStart + 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        reminderView.setText(expression);

        final DialogBuilder builder = CommonDialog.newDialog(context);
        builder.setBackgroundColorResId(R.color.transparent);
        builder.setContentHolder(new DialogViewHolder(view));
        builder.setCancelable(false);
        builder.setOnClickListener(((dialog, which) -> {
            int id = which.getId();
            if (id == R.id.tv_account_conflict_cancel) {
                dialog.dismiss();
            } else if (id == R.id.tv_account_conflict_query) {
                // Input is trimmed first, so surrounding spaces still match; blank input and wrong
                // text each show a toast and leave the dialog open.
                String inputText = inputView.getText().toString().trim();
                if (StringUtils.isBlank(inputText)) {
                    showToast("请输入确认文字");
                } else if ("我确认不再需要登录此账号".equals(inputText)) {
                    // Binding starts before the dialog is dismissed; its result is handled by
                    // changeBinding's callback.
                    changeBinding();
                    dialog.dismiss();
                } else {
                    showToast("确认文字输入错误，请修正");
                }
            }
        }));
        builder.setGravity(Gravity.CENTER);
        builder.create().show();
    }
}

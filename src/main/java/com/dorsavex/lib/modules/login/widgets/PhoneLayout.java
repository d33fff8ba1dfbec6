/*
 * Provides a phone-and-SMS-code login form: a phone field, a code field with a resend button, a
 * submit button, and an agreement checkbox with linked terms. The constructor inflates the layout
 * and then wires the listeners. The host drives the form through calls such as showCodeLayout,
 * hideCodeLayout and countDown, and receives input through the resend and submit listeners. Text
 * watchers enable submit only when a field has the expected length, and an SmsCountDownTimer
 * ticking every second updates the resend button from a shared seconds counter. While attached,
 * the view observes the hosting BaseActivity lifecycle so the timer is cancelled on destroy.
 */
package com.dorsavex.lib.modules.login.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.login.R;
import com.dorsavex.lib.modules.login.support.SmsCountDownTimer;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.PhoneNumberTextWatcher;
import com.milania.common.utils.UrlClickableSpan;
import com.milania.common.widgets.YitIconTextView;
import com.milania.utils.StringUtils;
import com.milania.utils.app.AppUtils;

public class PhoneLayout extends LinearLayout implements LifecycleObserver {

    private LinearLayout mLLPhone;
    private View mViewMiddle;
    private EditText mEtPhone;
    private YitIconTextView mTvPhoneClear;
    private LinearLayout mLlCode;
    private EditText mEtCode;
    private YitIconTextView mTvCodeClear;
    private TextView mTvResend;
    private TextView mTvSubmit;
    private LinearLayout mLlAgreement;
    private ImageView mIvAgreement;
    private TextView mTvAgreement;
    private Activity mActivity;
    /**
     * Starts false, so the box is unchecked until the user taps it. Hosts read it through isAgree.
     */
    private boolean mIsAgree;

    /**
     * Seconds left before resend is allowed. countDown(true) resets it to 60, and each tick lowers
     * it on the UI thread.
     */
    private int mLeftSecond;
    private SmsCountDownTimer mTimerListener;
    private OnSubmitClickListener mOnSubmitClickListener;
    private OnResendClickListener mOnResendClickListener;
    @StringRes
    private int resentStringRes = R.string.label_phone_resend;

    public PhoneLayout(Context context) {
        this(context, null);
    }

    public PhoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast needs an Activity context, or it throws ClassCastException, because the timer
        // posts UI updates through runOnUiThread.
        mActivity = (Activity) context;
        // Views must be looked up before bindContentView attaches listeners to them.
        initContentView();
        bindContentView();
    }

    private void bindContentView() {
        // 协议是否同意
        mIvAgreement.setOnClickListener(v -> {
            // The assignment flips mIsAgree, and the branch uses the new value to pick the checked
            // or unchecked icon.
            if (mIsAgree = !mIsAgree) {
                mIvAgreement.setImageResource(R.drawable.yit_login_check_select);
            } else {
                mIvAgreement.setImageResource(R.drawable.yit_login_check_normal);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        String url;
        // The platform id picks one of two agreement texts, which differ in their two rule links
        // and the agreement title.
        if ("52".equals(EnvConfig.platformId)) {
            url = "未注册的手机号验证后将自动创建“示例”帐号，登录即代表您同意接受<a href='https://h5.example/r/rules/user/privacy?app=art'>用户隐私规则</a>和<a href='https://h5.example/r/user/agreement?app=art'>示例艺术用户服务协议</a>";
        } else {
            url = "未注册的手机号验证后将自动创建“示例”帐号，登录即代表您同意接受<a href='https://h5.example/r/rulesGeneral?ruleId=userPrivacy'>用户隐私规则</a>和<a href='https://h5.example/r/rulesGeneral?ruleId=agreement'>示例用户服务协议</a>";
        }
        // The HTML anchors become clickable spans, and LinkMovementMethod is needed for taps on
        // them to be handled. The transparent highlight hides the press colour.
        mTvAgreement.setText(UrlClickableSpan.linkify(url));
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setAutoLinkMask(Linkify.WEB_URLS);
        mTvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // 验证码计时器
        mLeftSecond = 60;
        mTimerListener = new SmsCountDownTimer(1000);
        // Ticks may run off the UI thread, so the text changes and the decrement are posted with
        // runOnUiThread. Starting from 60, each tick shows the count and then lowers it, so the
        // button reads 60 down to 1. A later tick that sees 0 stops the timer and restores the
        // resend label.
        mTimerListener.setOnTimerListener(() -> {
            if (mLeftSecond <= 0) {
                countDown(false);
                mActivity.runOnUiThread(() -> {
                    mTvResend.setText(resentStringRes);
                    mTvResend.setEnabled(true);
                });
            } else {
                mActivity.runOnUiThread(() -> {
                    mTvResend.setText(String.format(mActivity.getString(R.string.label_phone_resend_time), mLeftSecond));
                    mTvResend.setEnabled(false);
                    mLeftSecond--;
                });
            }

        });

        // 手机号
        mEtPhone.addTextChangedListener(new PhoneNumberTextWatcher(mEtPhone) {
            @Override
            public void onPhoneNumberFormatted(Editable s, String before, String after) {
                // The length is read after PhoneNumberTextWatcher has formatted the text, so
                // whatever characters the formatter leaves count toward it.
                int length = s.toString().length();
                if (length > 0) {
                    mTvPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    mTvPhoneClear.setVisibility(View.GONE);
                }
                // Exactly 13 characters enables submit. This watcher and the code watcher both set
                // the same button, so whichever fires last decides its state.
                if (length == 13) {
                    mTvSubmit.setEnabled(true);
                } else {
                    mTvSubmit.setEnabled(false);
                }
            }
        });
        mEtPhone.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus the keyboard is shown and the clear icon follows whether the field has
            // text. When it has text, the code field's clear icon is hidden.
            if (hasFocus) {
                AppUtils.toggleSoftInput(mEtPhone, true);
                if (StringUtils.isEmpty(mEtPhone.getText())) {
                    mTvPhoneClear.setVisibility(View.GONE);
                } else {
                    mTvPhoneClear.setVisibility(View.VISIBLE);
                    mTvCodeClear.setVisibility(View.GONE);
                }
            } else {
                mTvPhoneClear.setVisibility(View.GONE);
            }
        });

        // 验证码
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                if (length > 0) {
                    mTvCodeClear.setVisibility(View.VISIBLE);
                } else {
                    mTvCodeClear.setVisibility(View.GONE);
                }
                // A code of exactly 6 characters enables submit, and any other length disables it.
                if (length == 6) {
                    mTvSubmit.setEnabled(true);
                } else {
                    mTvSubmit.setEnabled(false);
                }
            }
        });
        mEtCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                AppUtils.toggleSoftInput(mEtCode, true);
                if (StringUtils.isEmpty(mEtCode.getText())) {
                    mTvCodeClear.setVisibility(View.GONE);
                } else {
                    mTvCodeClear.setVisibility(View.VISIBLE);
                    mTvPhoneClear.setVisibility(View.GONE);
                }
            } else {
                mTvCodeClear.setVisibility(View.GONE);
            }
        });


        // 清除
        mTvPhoneClear.setOnClickListener(v -> {
            mEtPhone.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvCodeClear.setOnClickListener(v -> {
            // Emptying the field fires the code watcher, which hides this icon and disables
            // submit.
            mEtCode.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 重新发送验证码
        mTvResend.setOnClickListener(this::sendSmsCode);

        // 提交
        mTvSubmit.setOnClickListener(this::submit);


    }

    private String getCode() {
        if (StringUtils.isEmpty(mEtCode.getText())) {
            return "";
        }
        return mEtCode.getText().toString().trim();
    }

    private void initContentView() {
        // With attachToRoot true, inflate returns this layout itself, so the lookups search its
        // children.
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.wgt_phone, this, true);
        mLLPhone = rootView.findViewById(R.id.ll_phone_phone);
        mViewMiddle = rootView.findViewById(R.id.view_middle);
        mEtPhone = rootView.findViewById(R.id.et_phone_phone);
        mTvPhoneClear = rootView.findViewById(R.id.tv_phone_phone_clear);
        mLlCode = rootView.findViewById(R.id.ll_phone_code);
        mEtCode = rootView.findViewById(R.id.et_phone_code);
        mTvCodeClear = rootView.findViewById(R.id.tv_phone_code_clear);
        mTvResend = rootView.findViewById(R.id.tv_phone_resend);
        mTvSubmit = rootView.findViewById(R.id.tv_phone_submit);
        mLlAgreement = rootView.findViewById(R.id.ll_phone_agreement);
        mIvAgreement = rootView.findViewById(R.id.iv_phone_agreement);
        mTvAgreement = rootView.findViewById(R.id.tv_phone_agreement);
    }

    @SensorsDataInstrumented
    private void sendSmsCode(View view) {
        // Without a registered listener the click is only tracked and no code request is passed
        // on.
        if (mOnResendClickListener != null) {
            mOnResendClickListener.onResend(view, getPhone());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void submit(View view) {
        if (mOnSubmitClickListener != null) {
            mOnSubmitClickListener.onSubmit(view, getPhone(), getCode());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void countDown(boolean needCountDown) {
        if (mTimerListener == null) return;
        if (needCountDown) {// 倒计时
            // The counter is reset before start because start does nothing while a task is already
            // scheduled. A second call therefore only restarts the count from 60 without adding
            // another task.
            mLeftSecond = 60;
            mTimerListener.start();
        } else { // 停止计时
            // Cancelling clears the timer's task, so a later countDown(true) can schedule a new
            // one. The label is then restored on the UI thread.
            mTimerListener.cancel();
            mActivity.runOnUiThread(() -> {
                mTvResend.setText(resentStringRes);
                mTvResend.setEnabled(true);
            });
        }
    }

    public void enableSubmit() {
        mTvSubmit.setEnabled(true);
    }

    public String getPhone() {
        // Returns the field text trimmed, so any formatting left in it reaches the listeners.
        // Empty input gives an empty string.
        if (StringUtils.isEmpty(mEtPhone.getText())) {
            return "";
        }
        return mEtPhone.getText().toString().trim();
    }

    public void hideAgreementLayout() {
        mLlAgreement.setVisibility(View.GONE);
    }

    public void hideCodeLayout() {
        // Returns to the phone step. The phone field is editable again, and submit stays disabled
        // until the phone watcher sees 13 characters.
        mEtPhone.requestFocus();
        mEtPhone.setEnabled(true);
        mTvPhoneClear.setVisibility(View.GONE);
        mLlCode.setVisibility(View.GONE);
        mTvSubmit.setText(R.string.label_phone_submit_code);
        mTvSubmit.setEnabled(false);
    }

    public void hidePhoneLayout() {
        mViewMiddle.setVisibility(View.GONE);
        mLLPhone.setVisibility(View.GONE);
    }

    public boolean isAgree() {
        return mIsAgree;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        // Only a BaseActivity host gets the observer, so in any other Activity the timer is not
        // cancelled on destroy.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Stops the countdown so ticks no longer post updates to a destroyed Activity.
        mTimerListener.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Context context = getContext();
        // Pairs with onAttachedToWindow, so the observer is held only while the view is attached.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getLifecycle().removeObserver(this);
        }
    }

    public void setCodeHint(String hint) {
        // Sets the hint on the phone field.
        mEtPhone.setHint(hint);
    }

    public void setOnResendClickListener(OnResendClickListener listener) {
        this.mOnResendClickListener = listener;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.mOnSubmitClickListener = listener;
    }

    public void setPhone(String phone) {
        mEtPhone.setText(phone);
    }

    public void setResendStringRes(@StringRes int resid) {
        // Takes effect the next time the resend button is reset, not on the label currently shown.
        resentStringRes = resid;
    }

    public void setSubmitText(String text) {
        mTvSubmit.setText(text);
    }

    public void showAgreementLayout() {
        mLlAgreement.setVisibility(View.VISIBLE);
    }

    public void showCodeLayout() {
        // Moves to the code step. The phone field is locked, and submit is disabled until the code
        // watcher sees six characters.
        mEtCode.requestFocus();
        mEtPhone.setEnabled(false);
        mTvPhoneClear.setVisibility(View.GONE);
        mLlCode.setVisibility(View.VISIBLE);
        mTvSubmit.setText(R.string.label_phone_submit_login);
        mTvSubmit.setEnabled(false);
    }

    public void showCodeLayout(String submit) {
        mEtCode.requestFocus();
        mEtPhone.setEnabled(false);
        mTvPhoneClear.setVisibility(View.GONE);
        mLlCode.setVisibility(View.VISIBLE);
        mTvSubmit.setText(submit);
        mTvSubmit.setEnabled(false);
    }

    public void unEnableSubmit() {
        mTvSubmit.setEnabled(false);
    }

    /**
     * Receives the trimmed phone text, which is empty when nothing was entered.
     */
    public interface OnResendClickListener {
        void onResend(View view, String phone);
    }

    /**
     * Receives the trimmed phone and code texts, each empty when its field is empty.
     */
    public interface OnSubmitClickListener {
        void onSubmit(View view, String phone, String code);
    }
}

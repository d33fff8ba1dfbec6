/*
 * Provides a full-screen masked overlay for entering an SMS code before an NFT transfer. show
 * fills in the account's mobile number, clears the input, resets the send button and fades the
 * view in. The send button requests a code and, on success, runs a 60-second countdown guarded by
 * isCounting. The confirm button is enabled only when the input has exactly six characters, and it
 * passes the text to mConfirmListener. The timer and isCounting are shared state, reset by
 * resetSendCodeButton on show, on hide, on detach and when the countdown ends.
 */
package com.dorsavex.modules.social.nft.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorsavex.m.app.client.api.request.Nft_NftTransferSendSmsCode
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.social.R
import com.milania.common.base.app.AppSession
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.ToastUtils

/**
 * 转赠验证码输入
 */
class NftTransferVerifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val closeButton: ImageView
    private val mobileText: TextView
    private val codeInput: EditText
    private val sendCodeButton: TextView
    private val confirmButton: TextView

    /**
     * Receives the raw input text. The view does not hide itself after calling it.
     */
    var mConfirmListener: ((String) -> Unit)? = null

    /**
     * Non-null only while a countdown is running. resetSendCodeButton cancels it and clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * While true, taps on the send button are ignored.
     */
    private var isCounting = false

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(AppColors.colorMask)

        LayoutInflater.from(context).inflate(R.layout.wgt_social_nft_transfer_verify, this, true)

        closeButton = findViewById(R.id.iv_nft_transfer_verify_close)
        mobileText = findViewById(R.id.tv_nft_transfer_verify_mobile)
        codeInput = findViewById(R.id.et_nft_transfer_verify_code)
        sendCodeButton = findViewById(R.id.tv_nft_transfer_verify_code)
        confirmButton = findViewById(R.id.tv_nft_transfer_verify_confirm)

        // The empty listener makes the mask consume taps, so they do not reach the views
        // underneath.
        setOnClickListener {}
        closeButton.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                fadeOutAndHide()
            }
        })

        codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Exactly six characters enable the button, and five or seven disable it. The
                // setText("") in show also passes through here, so the button is disabled each
                // time the view opens.
                confirmButton.isEnabled = editable.toString().length == 6
            }
        })
        sendCodeButton.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                if (isCounting) return

                val request = Nft_NftTransferSendSmsCode()
                BaseFacade.requestAsync(request,
                    object : FacadeCallback<Api_BoolResp>() {
                        override fun onSuccess(resp: Api_BoolResp) {
                            // A false result starts no countdown, so the user can tap to send
                            // again right away.
                            if (resp.value) {
                                startCountDown()
                            } else {
                                ToastUtils.showToast(context, "验证码发送失败")
                            }
                        }

                        override fun onFailed(simpleMsg: SimpleMsg) {
                            // When the request fails, the message it carries is shown as a toast.
                            ToastUtils.showToastMsg(context, simpleMsg)
                        }
                    })
            }
        })
        confirmButton.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                mConfirmListener?.invoke(codeInput.text.toString())
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the timer stops it from updating the label after the view has left the
        // window.
        resetSendCodeButton(false)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also fires when an ancestor's visibility changes. The INVISIBLE set by
        // fadeOutAndHide triggers it as well, which stops any running countdown.
        if (visibility != View.VISIBLE) resetSendCodeButton(false)
    }

    private fun startCountDown() {
        // Any earlier timer is cancelled first, so two countdowns never update the label at once.
        resetSendCodeButton(false)
        isCounting = true

        // The timer runs for 60000 ms in total and ticks every 1000 ms. onTick receives the
        // remaining milliseconds, and integer division turns 59400 into "59s" on the label.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                isCounting = true
                sendCodeButton.setTextColor(AppColors.colorTextCounting)
                sendCodeButton.text = "重新发送(" + l / 1000 + "s)"
            }

            override fun onFinish() {
                // Passing true switches the label to the resend text instead of the initial
                // request text.
                resetSendCodeButton(true)
            }
        }
        countDownTimer?.start()
    }

    private fun fadeOutAndHide() {
        val fadeOutAnimation =
            AnimationUtils.loadAnimation(context, R.anim.common_fade_out)
        // The fade lasts 200 ms, but visibility changes at 150 ms. INVISIBLE still keeps the
        // view's layout space.
        fadeOutAnimation.duration = 200
        startAnimation(fadeOutAnimation)

        postDelayed({ visibility = View.INVISIBLE }, 150)
    }

    @SuppressLint("SetTextI18n")
    fun show() {
        // The number comes from the current session's user info each time the view is shown.
        mobileText.text = "当前账户手机号：${AppSession.getInstance().userInfo?.mobile}"
        codeInput.setText("")
        resetSendCodeButton(false)

        visibility = View.VISIBLE

        val fadeOutAnimation =
            AnimationUtils.loadAnimation(context, R.anim.common_fade_in)
        fadeOutAnimation.duration = 200
        startAnimation(fadeOutAnimation)
    }

    /**
     * isReset only chooses the label: true after a finished countdown, false for the initial
     * request label. Both cases cancel the timer, clear isCounting and restore the action colour.
     */
    private fun resetSendCodeButton(isReset: Boolean) {
        countDownTimer?.cancel()
        countDownTimer = null

        isCounting = false
        sendCodeButton.text = if (isReset) "重新发送" else "获取验证码"
        sendCodeButton.setTextColor(AppColors.colorTextAction)
    }
}

/*
 * Shows the wallet entries btnCoupon, btnYitCoin, btnPoint and btnMyDeposit, filling each from a
 * user-center response. bindUserCenter is the single path that writes into the inflated binding.
 * For each entry it reports an exposure event, sets a click listener that reports a click, and
 * then sets the displayed data. Each sub-object of the response may be null, and the entry then
 * falls back to zero or empty values, while btnMyDeposit is hidden instead. refresh calls
 * bindUserCenter(null) only for a logged-out session, and the constructor runs it once right after
 * inflation.
 */
package com.dorsavex.lib.modules.mine.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.dorsavex.lib.modules.mine.databinding.YitMineLayoutMineWalletBinding
import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_MyAuctionAccount
import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_UserCenterResp
import com.milania.common.base.app.AppSession
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.SAStat
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.segment.SpanSegment

/**
 * Description : 我的钱包模块
 */
class MineWalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout. It is declared before init, so it is already set when refresh runs there.
     */
    private val binding: YitMineLayoutMineWalletBinding = YitMineLayoutMineWalletBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        refresh()
    }

    /**
     * Each call reports exposure again and replaces the click listeners, so clicks report the
     * labels from the most recent response.
     */
    fun bindUserCenter(resp: Api_NodeUSER_UserCenterResp?) {
        val couponInfo = resp?.couponInfo
        val eventMore = SAStat.EventMore.build()
        // Coupon label precedence: a descText exactly equal to the literal "新" maps to a fixed
        // label, any other non-empty descText is passed through, and a null or empty value
        // (including a null resp) gives the default label.
        when {
            TextUtils.equals("新", couponInfo?.descText) -> {
                eventMore.putKv("event_text_label","新增")
            }
            !TextUtils.isEmpty(couponInfo?.descText) -> {
                eventMore.putKv("event_text_label",couponInfo?.descText)
            }
            else -> {
                eventMore.putKv("event_text_label","正常")
            }
        }

        SAStat.reportExposure(this@MineWalletView, "e_2021072011032266",eventMore)
       binding. btnCoupon.setClickListener(View.OnClickListener {
           SAStat.reportClick(this@MineWalletView, "e_2021072011053172",eventMore)
        })

        if (couponInfo != null) {
            // The count is capped by formatCount, so 1200 shows "999+" and 999 shows "999".
            binding.btnCoupon.setData(formatCount(couponInfo.number, 999), "红包卡券", couponInfo.descText, "/r/myCardCoupon", couponInfo.spm)
        } else {
            binding.btnCoupon.setData("0", "红包卡券", "", "/r/myCardCoupon", "")
        }

        val yitCoinInfo = resp?.yitCoinInfo

        val event = SAStat.EventMore.build()
        // The order differs from the coupon case: a non-empty descText wins over hasNew, and
        // hasNew only picks the label when descText is empty.
        if (!TextUtils.isEmpty(yitCoinInfo?.descText)) {
            event.putKv("event_text_label",yitCoinInfo?.descText)
        }else if (yitCoinInfo?.hasNew == true){
            event.putKv("event_text_label","新增")
        }else{
            event.putKv("event_text_label","正常")
        }

        SAStat.reportExposure(this@MineWalletView, "e_2021071617123808",event)
        binding.btnYitCoin.setClickListener(View.OnClickListener {
            SAStat.reportClick(this@MineWalletView, "e_2021071617151116",event)
        })


        // The amount text is followed by a single unit character, which is styled separately
        // below.
        val builder = SpannableStringBuilder()
        if (yitCoinInfo != null) {
            builder.append(NumberFormatUtils.formatCents(yitCoinInfo.number))
        } else {
            builder.append("0")
        }
        builder.append("元")
        // Both spans cover only the last character, the appended unit, giving it 13dp size (dip is
        // true) and normal style. This depends on the unit being exactly one character appended
        // last.
        builder.setSpan(AbsoluteSizeSpan(13, true), builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.NORMAL), builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        if (yitCoinInfo != null) {
            binding.btnYitCoin.setShowDot(yitCoinInfo.hasNew)
            binding.btnYitCoin.setData(builder, "购物金", yitCoinInfo.descText, "/r/yitCoinCenter", null)
        } else {
            binding.btnYitCoin.setData(builder, "购物金", "", "/r/yitCoinCenter", null)
        }

        val signInInfo = resp?.signInInfo

        // The points exposure and click are reported without extra properties.
        SAStat.reportExposure(this@MineWalletView, "e_2021071617170368")
        binding.btnPoint.setClickListener(View.OnClickListener {
            SAStat.reportClick(this@MineWalletView, "e_2021071617182672")
        })

        if (signInInfo != null) {
            // The raw number is shown without the cap that the coupon count gets.
            binding.btnPoint.setData(signInInfo.number.toString(), "积分", "", "/r/pointExchange", signInInfo.spm)
        } else {
            binding.btnPoint.setData("0", "积分", "", "/r/pointExchange", null)
        }

        val myAuctionAccount: Api_NodeUSER_MyAuctionAccount? = resp?.myAuctionAccount
        // The deposit entry is shown and its exposure reported only when the account object
        // exists; otherwise it is hidden and nothing is reported.
        if (myAuctionAccount != null) {
            binding.btnMyDeposit.visibility = View.VISIBLE
            SAStat.reportExposure(this@MineWalletView, "e_2022042322305532")
            // The amount gets text size 16 and the unit text size 10 through SpanSegment, rather
            // than the setSpan styling used for btnYitCoin.
            val spanBuilder = SpanBuilder()
            val spanText = SpanSegment(NumberFormatUtils.formatCents(myAuctionAccount.totalValidDeposit))
            spanText.setTextSize(16f)
            spanBuilder.append(spanText)

            val spanText2 = SpanSegment("元")
            spanText2.setTextSize(10f)
            spanBuilder.append(spanText2)

            binding.btnMyDeposit.setClickListener(View.OnClickListener {
                SAStat.reportClick(this@MineWalletView, "e_2022042322314470")
            })

            // The target route comes from the response instead of a fixed path like the other
            // entries.
            binding.btnMyDeposit.setData(spanBuilder.build(), "拍卖保证金", "", myAuctionAccount.myAccountUrl, null)

        } else {
            binding.btnMyDeposit.visibility = View.GONE
        }
    }

    /**
     * Returns max followed by "+" only when count exceeds max, so (1000, 999) gives "999+" while
     * (999, 999) gives "999"; other values, including negatives, are returned as plain text.
     */
    private fun formatCount(count: Int, max: Int): String {
        return if (count > max) "$max+" else count.toString()
    }

    fun refresh() {
        // When logged in this does nothing, so real data must arrive through a later
        // bindUserCenter call.
        if (!AppSession.getInstance().isLoggedIn()) {
            bindUserCenter(null)
        }
    }
}

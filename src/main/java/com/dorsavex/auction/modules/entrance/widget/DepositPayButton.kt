/*
 * Inflates a deposit button and fills it from the response's button info: background color,
 * enabled state, divider, end margin and up to two text lines. bind records an exposure event when
 * the root is visible, then installs a click listener that records a click event and opens the
 * button's clickUrl through Navigator. The binding and context come from the constructor's parent,
 * and bind can run again to refresh the same views.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.deposit.PayDepositTypeChecker
import com.dorsavex.auction.databinding.YitAuctionLayoutVenueDepositOperateBtnBinding
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayInfoResp_ButtonInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayInfoResp_TextInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayingInfoV2
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.SAStat
import com.milania.common.widgets.RectangleLayout
import com.milania.navigator.Navigator
import com.milania.utils.StringUtils

class DepositPayButton(parent: ViewGroup) {
    /**
     * Inflated with attachToParent false, so the caller must add operateBtn to a view hierarchy
     * itself.
     */
    private val binding = YitAuctionLayoutVenueDepositOperateBtnBinding.inflate(
        LayoutInflater.from(parent.context), parent,false)
    private val context: Context = parent.context
    val operateBtn: RectangleLayout
        get() = binding.root

    fun bind(pageId: String?,
             buttonInfo: Api_NodeAUCTIONCLIENT_DepositPayInfoResp_ButtonInfo,
             payingInfo: Api_NodeAUCTIONCLIENT_DepositPayingInfoV2?,
             vid: String?){
        // Exposure is recorded only if the root is already visible when bind runs.
        if (binding.root.visibility == View.VISIBLE) {
            SAStat.trackExpose(pageId, "e_2021053111354040", SAStat.EventMore.build().withVid(vid))
        }
        val default8 = DensityUtils.dipToPx(4f).toFloat()
        val backgroundColor = StringUtils.firstValidColor(buttonInfo.bkgColor, "#FFFFFF")
        binding.llTextContainer.layoutParams.run {
            // The cast throws unless llTextContainer sits in a layout whose params are
            // MarginLayoutParams.
            val params = this as ViewGroup.MarginLayoutParams
            binding.root.setShapeBackground(backgroundColor,0,0, default8, default8,default8, default8)
            // A disabled view does not deliver clicks, so the listener below fires only when
            // canClick is true.
            binding.root.isEnabled = buttonInfo.canClick
            // The listener captures this call's arguments, so each bind replaces the click target
            // with the latest data.
            binding.root.setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    trackAndNavigate(pageId, buttonInfo, payingInfo, vid)
                }
            })

            // Each branch sets both the divider and the margin, so rebinding with a different
            // color does not keep the previous state; assigning layoutParams back makes the view
            // lay out again.
            if (backgroundColor == ContextCompat.getColor(context, R.color.white)) {
                binding.viewDepositBtnDivider.visibility = View.VISIBLE
                params.marginEnd = DensityUtils.dipToPx(18f)
                binding.llTextContainer.layoutParams = params
            } else {
                binding.viewDepositBtnDivider.visibility = View.GONE
                params.marginEnd = 0
                binding.llTextContainer.layoutParams = params
            }
            bindText(buttonInfo.mainTitle, binding.tvMainLine)
            bindText(buttonInfo.subTitle, binding.tvSubLine)
        }
    }

    private fun trackAndNavigate(
        pageId: String?,
        buttonInfo: Api_NodeAUCTIONCLIENT_DepositPayInfoResp_ButtonInfo,
        payingInfo: Api_NodeAUCTIONCLIENT_DepositPayingInfoV2?,
        vid: String?
    ) {
        // The click is recorded before navigation, with the same vid as the exposure event.
        SAStat.trackClick(
            pageId, "e_2021053111460788",
            SAStat.EventMore.build().withVid(vid)
        )
        if ("TO_PAY_DEPOSIT" == buttonInfo.buttonTargetPage) {
            if (PayDepositTypeChecker.isLadderPayDeposit(payingInfo?.auctionDepositType)) {
                navigateTo(buttonInfo)
            } else {
                navigateTo(buttonInfo)
            }
        } else {
            navigateTo(buttonInfo)
        }
    }
    /**
     * 设置按钮内的一行文字，无数据时隐藏
     */
    private fun bindText(
        info: Api_NodeAUCTIONCLIENT_DepositPayInfoResp_TextInfo?,
        view: TextView) {
        if (info != null) {
            view.visibility = View.VISIBLE
            view.text = info.text
            // setTextSize(float) takes sp, so a fontSize of 28 gives 14sp.
            view.textSize = (info.fontSize / 2f)
            view.setTextColor(StringUtils.parseColor(info.color))
        } else {
            view.visibility = View.GONE
        }
    }

    private fun navigateTo(buttonInfo: Api_NodeAUCTIONCLIENT_DepositPayInfoResp_ButtonInfo) {
        // Uses the parent's context captured at construction.
        Navigator.newRequest(buttonInfo.clickUrl).navigate(context)
    }
}

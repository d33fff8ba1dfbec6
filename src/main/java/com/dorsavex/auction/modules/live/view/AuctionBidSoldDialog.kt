/*
 * Shows a dialog announcing a won auction lot: a price line with an optional commission line, the
 * lot thumbnail, its name and payment-time text, and two buttons. showDialog builds a fresh view
 * binding on each call, wires the buttons, sets a fixed-width content view, fills it through
 * refreshData and then shows it. As a LifecycleObserver, it dismisses itself when an observed
 * lifecycle reaches ON_DESTROY.
 */
package com.dorsavex.auction.modules.live.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.AuctionSkuStatusDialogBinding
import com.dorsavex.auction.im.AuctionIMDealInfo
import com.milania.common.image.ImageLoader
import com.milania.common.utils.ImageUrlUtil
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.TextSpan
import com.milania.utils.DisplayUtils

/**
 * 拍卖 — 竞拍成功
 */
class AuctionBidSoldDialog(context: Context) : Dialog(context), LifecycleObserver {

    private fun showTip(info: AuctionIMDealInfo, context: Context, binding: AuctionSkuStatusDialogBinding) {
        val spanBuilder = SpanBuilder()
        // The price is converted to Int, formatted by formatCents and given thousand separators
        // before it is placed in the size-15 line.
        spanBuilder.append(
            TextSpan(
                "恭喜您，以RMB" + NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(info.price.toInt())) + "拍得",
                Color.parseColor("#333333"),
                15.0f
            )
        )
        // The commission line appears only for a positive commission, on its own line in a smaller
        // size-10 span. A zero or negative value leaves the tip as the single price line.
        if (info.commission > 0.0) {
            val commissionText = context.getString(
                R.string.yit_auction_bid_succeed_commission,
                NumberFormatUtils.formatWithPattern(info.commission, NumberFormatUtils.decimalPattern) + "%"
            )
            spanBuilder.append("\n")
            spanBuilder.append(TextSpan(commissionText, Color.parseColor("#333333"), 10.0f))
        }

        binding.tvAuctionStatusTip.text = spanBuilder.build()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
    }

    private fun showThumbnail(binding: AuctionSkuStatusDialogBinding, info: AuctionIMDealInfo) {
        // The scale is reset to 1 before loading. The URL is requested in compressed form (factor
        // 0.3), with the default loading drawable as the placeholder.
        binding.tvAuctionStatusSkuImg.setScale(1.0f)
        ImageLoader.loadImageFitted(
            binding.tvAuctionStatusSkuImg,
            ImageUrlUtil.compressImage(info.thumbnail, 0.3f),
            com.milania.common.R.drawable.ic_loading_default
        )
    }

    private fun refreshData(context: Context, binding: AuctionSkuStatusDialogBinding, info: AuctionIMDealInfo) {
        showTip(info, context, binding)
        showThumbnail(binding, info)
        binding.tvAuctionStatusSkuTitle.text = info.productName
        // The subtitle is made visible explicitly, so the payment-time text shows whatever the
        // layout's default visibility is.
        binding.tvAuctionStatusSkuSubtitle.visibility = View.VISIBLE
        binding.tvAuctionStatusSkuSubtitle.text = info.orderPaymentTimeText
    }

    fun showDialog(
        context: Context,
        auctionLiveIMDealInfo: AuctionIMDealInfo,
        onDismissListener: DialogInterface.OnDismissListener,
        onGotItClick: View.OnClickListener? = null,
        onViewOrderClick: View.OnClickListener? = null
    ) {
        val binding = AuctionSkuStatusDialogBinding.inflate(LayoutInflater.from(context))
        val leftButton = binding.tvLeftButton
        val rightButton = binding.tvRightButton
        leftButton.text = rightButton.context.getString(R.string.yit_auction_got_it)
        rightButton.text = rightButton.context.getString(R.string.yit_auction_view_order)
        // Each button runs its optional callback first and then dismisses the dialog, which in
        // turn fires the dismiss listener set below.
        leftButton.setOnClickListener { view ->
            onGotItClick?.onClick(view)
            dismiss()
        }
        rightButton.setOnClickListener { view ->
            onViewOrderClick?.onClick(view)
            dismiss()
        }
        // The width is fixed at 275dp converted to pixels; the height wraps the content.
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(DisplayUtils.dpToPx(275.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        setOnDismissListener { dialogInterface -> onDismissListener.onDismiss(dialogInterface) }
        refreshData(context, binding, auctionLiveIMDealInfo)
        show()
    }
}

/*
 * Binds the row for a lot the user won, on top of the base holder's binding. It always shows the
 * check-order button. It then branches on payingState to show either a pay button with a countdown
 * or a final status line, and builds the description in one SpanBuilder that lands in tvDesc at
 * the end. If the pay button is not visible after that, the share button is shown instead. Each
 * shown button is reported through trackExposure with its label text. The click listeners report
 * trackClick before navigating, and they navigate only when the URL is non-empty.
 */
package com.dorsavex.auction.modules.mine.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemMyAuctionProductItemBinding
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionActivityViewModel
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionFragmentViewModel
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.TextSpan
import com.milania.navigator.Navigator
import com.milania.utils.DateUtil

class MySucceedAuctionViewHolder(binding: YitAuctionItemMyAuctionProductItemBinding) :
    BaseMyAuctionViewHolder(binding) {
    override fun bind(
        lotRecord: Api_AUCTIONCLIENT_AuctionLotRecord,
        myAuctionActivityViewModel: MyAuctionActivityViewModel,
        myAuctionFragmentViewModel: MyAuctionFragmentViewModel,
        progressCallback: MyAuctionProgressCallback?,
        cancelBidByAgentSucceedCallback: () -> Unit,
        myAuctionItemSAStatCallback: MyAuctionItemStatCallback
    ) {
        // The base binding runs first, so the assignments below override whatever it applied to
        // the shared views.
        super.bind(
            lotRecord,
            myAuctionActivityViewModel,
            myAuctionFragmentViewModel,
            progressCallback,
            cancelBidByAgentSucceedCallback,
            myAuctionItemSAStatCallback
        )
        // 查看订单展示事件上报
        val tvCheckOrder = binding.tvCheckOrder
        tvCheckOrder.visibility = View.VISIBLE
        myAuctionItemSAStatCallback.trackExposure(lotRecord,tvCheckOrder.text.toString())
        val descBuilder = SpanBuilder()
        with(binding) {
            tvDesc.visibility = View.VISIBLE
            // Any payingState other than these four appends nothing, so tvDesc gets empty text and
            // tvDesc2 keeps whatever visibility it already had.
            when (lotRecord.payingState) {
                "NON_PAYMENT" -> {
                    // 未支付
                    // 支付按钮展示事件上报
                    val tvPay = binding.tvPay
                    tvPay.visibility = View.VISIBLE
                    myAuctionItemSAStatCallback.trackExposure(lotRecord,tvPay.text.toString())
                    with(cdlAlongsideDesc2) {
                        visibility = View.VISIBLE
                        // Time left is the deadline minus the current time. A deadline of
                        // 1,000,000 with a current time of 400,000 passes 600,000 to startTimer,
                        // and a null deadline counts as 0, which gives a negative value.
                        val lastTime = (lotRecord.payDeadline?.time ?: 0L) - DateUtil.getCurrentTime()
                        startTimer(lastTime)
                    }
                    descBuilder.append(TextSpan("支付时间仅剩:", Color.parseColor("#C13B38"), 12f))
                    with(tvDesc2) {
                        visibility = View.VISIBLE
                    }
                    // In this state the countdown prompt goes to tvDesc2 and tvDesc is hidden,
                    // although tvDesc still receives the same span at the end.
                    tvDesc.visibility = View.GONE
                    tvDesc2.text = descBuilder.build()
                }

                "TIMEOUT_NON_PAYMENT" -> {
                    // 超时未支付
                    descBuilder.append(TextSpan("超时未付款，交易失败", Color.parseColor("#333333"), 15f))
                    with(tvDesc2) {
                        visibility = View.GONE
                    }
                }

                "PAID" -> {
                    // 已支付
                    descBuilder.append(TextSpan("竞拍成功", Color.parseColor("#C13B38"), 15f))
                    with(tvDesc2) {
                        visibility = View.GONE
                    }
                }

                "PART_PAYMENT" -> {
                    // 部分支付
                    // 支付按钮展示事件上报
                    val tvPay = binding.tvPay
                    tvPay.visibility = View.VISIBLE
                    myAuctionItemSAStatCallback.trackExposure(lotRecord,tvPay.text.toString())
                    // Unlike the unpaid case, the timer here is cdlAlongsideDesc and the prompt
                    // stays in tvDesc, which leaves tvDesc2 for the paid and remaining amounts.
                    with(cdlAlongsideDesc) {
                        visibility = View.VISIBLE
                        val lastTime = (lotRecord.payDeadline?.time ?: 0L) - DateUtil.getCurrentTime()
                        startTimer(lastTime)
                    }
                    descBuilder.append(TextSpan("支付时间仅剩: ", Color.parseColor("#C13B38"), 12f))

                    // 底部提示语
                    with(tvDesc2) {
                        visibility = View.VISIBLE
                        setTextColor(ContextCompat.getColor(this.context,R.color.color_C13B38))
                        val bottomBuilder = SpanBuilder()
                        // Both amounts pass through formatCents, the same formatting getShareText
                        // uses for the commission.
                        bottomBuilder.append(TextSpan("已支付¥" +NumberFormatUtils.formatCents(lotRecord.paidAmount) + ",剩余¥" + NumberFormatUtils.formatCents(lotRecord.unpaidAmount), Color.parseColor("#C13B38"), 12f))
                        text = bottomBuilder.build()
                    }
                }
            }
            tvDesc.text = descBuilder.build()
        }


        // The listener is attached whatever the paying state is. The click is reported even when
        // payCashUrl is null or empty, and in that case nothing opens.
        binding.tvPay.setOnClickListener {
            // 支付按钮点击事件上报
            myAuctionItemSAStatCallback.trackClick(lotRecord,binding.tvPay.text.toString(),isBidByAgent())
            val url = lotRecord.payCashUrl ?: ""
            if (url.isNotEmpty()) {
                Navigator.newRequest(url).navigate(itemView.context)
            }
        }

        // This check reads tvPay's visibility as left by the steps above, including the base bind,
        // and shows the share button only when that is not VISIBLE.
        if (binding.tvPay.visibility != View.VISIBLE) {
            // 支付按钮不可见时，显示分享按钮
            binding.tvShare.visibility = View.VISIBLE
            // 分享按钮展示事件上报
            myAuctionItemSAStatCallback.trackShareShow()
            // 分享按钮展示事件上报
            myAuctionItemSAStatCallback.trackExposure(lotRecord,binding.tvShare.text.toString())
        }

        binding.tvCheckOrder.setOnClickListener {
            // 查看订单点击事件上报
            myAuctionItemSAStatCallback.trackClick(lotRecord,binding.tvCheckOrder.text.toString(),isBidByAgent())
            val url = lotRecord.orderDetailUrl ?: ""
            if (url.isNotEmpty()) {
                Navigator.newRequest(url).navigate(itemView.context)
            }
        }


    }

    /**
     * Returns the commission share text only when payableCommission is above zero; zero or a
     * negative amount gives an empty string.
     */
    override fun getShareText(lotRecord: Api_AUCTIONCLIENT_AuctionLotRecord): String {
        val money = lotRecord.payableCommission//预估佣金
        val canEarnStr = "¥${NumberFormatUtils.formatCents(money)}"
        return if (money > 0) mContext.getString(R.string.yit_auction_my_auction_finish_commission, canEarnStr) else ""
    }
}

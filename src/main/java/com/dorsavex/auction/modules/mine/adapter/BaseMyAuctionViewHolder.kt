/*
 * Renders one lot record of the user's auction list into a shared item layout, and subclasses may
 * override bind and getShareText. bind first resets every optional view, then hides the whole row
 * when the record has no lot auction info. Otherwise it fills the image, title, lot number and
 * price, and colours the price by auction state. It then wires the two countdown layouts, click
 * tracking and navigation, and the proxy-bid and verification sections. The bidByAgent flag is
 * recomputed on each bind from the proxy target price and read by the click handlers through
 * isBidByAgent at click time.
 */
package com.dorsavex.auction.modules.mine.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemMyAuctionProductItemBinding
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionActivityViewModel
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionFragmentViewModel
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotAuctionBriefInfo
import com.milania.common.base.BaseActivity
import com.milania.common.image.ImageLoader
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.ViewUtils2
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.TextSpan
import com.milania.common.widgets.countdown.CountDownLayout
import com.milania.utils.DateUtil

/**
 * 我的竞拍 列表基类ViewHolder
 */
open class BaseMyAuctionViewHolder(val binding : YitAuctionItemMyAuctionProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Taken once from the root view at construction and used for strings, colours and lot
     * navigation.
     */
    protected val mContext: Context = binding.root.context
    /**
     * Set in bind from hasProxyTarget after the null check, and read by click listeners only when
     * a click happens.
     */
    private var bidByAgent = false

    /**
     * A null info, or a null current price, formats as a zero price.
     */
    private fun formatCurrentPrice(info: Api_AUCTIONCLIENT_LotAuctionBriefInfo?) : String{
        return NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(info?.currentPrice
            ?: 0))
    }

    /**
     * A proxy bid counts only when the target price is strictly above zero, so zero or negative
     * values mean no proxy.
     */
    private fun hasProxyTarget(info: Api_AUCTIONCLIENT_LotAuctionBriefInfo) : Boolean {
        return info.proxyTargetPrice > 0
    }

    protected fun isBidByAgent() = bidByAgent

    protected fun setBidByAgent(agent : Boolean) { bidByAgent = agent }

    /**
     * A null info or a null flag both give false, so the video icon is hidden.
     */
    private fun shouldShowVideoTag(info: Api_AUCTIONCLIENT_LotAuctionBriefInfo?) : Boolean{
        return info?.isShowVideoTag?:false
    }

    /**
     * 绑定定时器
     */
    private fun bindCountDown(layout: CountDownLayout, activityViewModel: MyAuctionActivityViewModel, fragmentViewModel: MyAuctionFragmentViewModel) {
        // Holders are recycled, so any timer left from the previously bound lot is cancelled
        // first. The layout is left hidden, because nothing in this method starts or shows it.
        layout.cancelTimer()
        layout.visibility = View.GONE
        // The layout is registered with the activity view model only when its context is a
        // BaseActivity; otherwise it is never added there.
        if (layout.context is BaseActivity) {
            activityViewModel.addCountDown(layout)
        }
        // The listener is replaced on every bind, so a finishing timer triggers a fragment
        // refresh.
        layout.setCountDownListener(object : SimpleCountDownListener() {
            override fun onFinish() {
                fragmentViewModel.refresh()
            }
        })
    }

    open fun bind(
            lotRecord: Api_AUCTIONCLIENT_AuctionLotRecord,
            activityViewModel: MyAuctionActivityViewModel,
            fragmentViewModel: MyAuctionFragmentViewModel,
            shareCallback: MyAuctionProgressCallback?,
            cancelCallback: () -> Unit,
            statCallback : MyAuctionItemStatCallback
    ) {
        // Every optional view returns to its default state because the row may previously have
        // shown another lot's buttons or been hidden.
        binding.root.visibility = View.VISIBLE
        binding.tvShare.visibility = View.INVISIBLE
        binding.tvPay.visibility = View.GONE
        binding.tvContinue.visibility = View.GONE
        binding.tvCheckOrder.visibility = View.GONE
        binding.tvGoToSee.visibility = View.GONE
        binding.groupBidByAgent.visibility = View.GONE
        binding.btnCancelBidByAgent.visibility = View.GONE
        binding.ivAuctionState.visibility = View.INVISIBLE
        binding.tvBidByAgentStatus.visibility = View.INVISIBLE
        binding.tvStatePass.visibility = View.INVISIBLE
        // Cleared so that only sold lots whose record is marked ahead show a commission line.
        binding.tvPriceCommission.text = ""

        val lotAuctionInfo = lotRecord.auctionLotCardInfo?.lotAuctionInfo
        // Rows without lot info collapse entirely, and the rest of bind is skipped.
        if(lotAuctionInfo == null){
            binding.root.visibility = View.GONE
            return
        }

        bidByAgent = hasProxyTarget(lotAuctionInfo)
        ImageLoader.loadImageWithFade(binding.ivProduct, lotAuctionInfo.thumbnailUrl?:"", R.drawable.ic_loading_default)
        binding.tvTitle.paint.isFakeBoldText = true
        binding.tvTitle.text = lotAuctionInfo.productName ?: ""
        setProductNum(binding,lotAuctionInfo.lotNo)
        binding.tvBidByAgentPriceUnit.text = "RMB"
        binding.tvPriceUnit.text = "RMB"
        binding.tvPrice.text = this.formatCurrentPrice(lotAuctionInfo)
        // BIDDING shows the current price in red, FINISHED plus SOLD shows the deal price in dark
        // grey, FINISHED plus PASS blanks the price and shows the pass label, and INIT shows the
        // start price in green. Any other state leaves the tip text and colours untouched.
        when(lotAuctionInfo.auctionState){
            "BIDDING" -> {
                binding.tvPriceTip.text = this@BaseMyAuctionViewHolder.mContext.getString(R.string.yit_auction_current_price)
                binding.tvPriceTip.setTextColor(ContextCompat.getColor(binding.tvPriceTip.context, R.color.color_c13b38))
                binding.tvPriceUnit.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.color_c13b38))
                binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.color_c13b38))
            }
            "FINISHED" -> {
                if("SOLD" == lotAuctionInfo.auctionResultState){
                    binding.tvPriceTip.text = this@BaseMyAuctionViewHolder.mContext.getString(R.string.yit_auction_deal_price)
                    binding.tvPriceTip.setTextColor(ContextCompat.getColor(binding.tvPriceTip.context, R.color.color_333333))
                    binding.tvPriceUnit.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.color_333333))
                    binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.color_333333))
                    // The text comes from getShareText, which returns an empty string in this
                    // class.
                    if (lotRecord.ahead) binding.tvPriceCommission.text = getShareText(lotRecord)
                }else if ("PASS" == lotAuctionInfo.auctionResultState){
                    binding.tvPriceTip.text = ""
                    binding.tvPriceUnit.text = ""
                    binding.tvPrice.text = ""
                    binding.tvStatePass.visibility = View.VISIBLE
                }

            }
            "INIT" -> {
                binding.tvPriceUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_58B38E))
                binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_58B38E))
                binding.tvPriceTip.setTextColor(ContextCompat.getColor(mContext, R.color.color_58B38E))
                binding.tvPriceTip.text = this@BaseMyAuctionViewHolder.mContext.getString(R.string.yit_auction_start_price)
            }
        }
        binding.ivVideo.visibility = if(shouldShowVideoTag(lotAuctionInfo)) View.VISIBLE else View.GONE

        // Both countdown layouts get the same reset, registration and refresh-on-finish listener.
        bindCountDown(binding.cdlAlongsideDesc,activityViewModel,fragmentViewModel)
        bindCountDown(binding.cdlAlongsideDesc2,activityViewModel,fragmentViewModel)

        // Runs on every bind, so rebinding a recycled row reports the record again.
        statCallback.trackLotRecord(lotRecord)
        binding.root.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // isBidByAgent is read at click time, giving the flag of the lot bound now.
                statCallback.trackStatus(lotRecord,isBidByAgent())
                openAuctionLot(lotAuctionInfo)
            }
        })

        // The share label is read for tracking at click time. When shareCallback is null, only the
        // tracking calls run.
        binding.tvShare.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                statCallback.reset()
                statCallback.trackClick(lotRecord,binding.tvShare.text.toString(),isBidByAgent())
                shareCallback?.onProgressChanged(lotAuctionInfo.amActivityId, lotAuctionInfo.spuId, lotAuctionInfo.skuId)
            }
        })

        // A missing end time becomes 0, so the cancel button can only appear when an end time
        // exists and is still in the future.
        val cancelProxyEndTime = lotAuctionInfo.cancelProxyEndTime?.time ?: 0L

        // Example: with a proxy target of 50000 before the cancel end time, both the cancel button
        // and the proxy group show. After that time, only the group with the formatted target
        // price shows.
        if (bidByAgent && DateUtil.getCurrentTime() < cancelProxyEndTime) {
            binding.btnCancelBidByAgent.visibility = View.VISIBLE
            binding.btnCancelBidByAgent.bind(lotAuctionInfo.amActivityId, lotAuctionInfo.skuId, cancelCallback)
        }
        if(bidByAgent){
            binding.groupBidByAgent.visibility = View.VISIBLE
            binding.tvBidByAgentPrice.text = NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(lotAuctionInfo.proxyTargetPrice))
        }

        // A null tip is treated as empty, which hides both the divider and the verification row.
        var tip = lotAuctionInfo.userVerifiedTip
        if(tip == null) {
            tip = ""
        }
        if(tip.isNotEmpty()){
            binding.viewUserVerifiedInfoDivider.visibility = View.VISIBLE
            binding.llUserVerifiedInfo.visibility = View.VISIBLE
            binding.tvUserVerifiedInfo.text = tip
        }else{
            binding.viewUserVerifiedInfoDivider.visibility = View.GONE
            binding.llUserVerifiedInfo.visibility = View.GONE
        }

    }

    /**
     * Public so that row clicks, and any other caller, open the detail page from the activity, spu
     * and sku ids.
     */
    fun openAuctionLot(lotAuctionInfo: Api_AUCTIONCLIENT_LotAuctionBriefInfo) {
        AuctionNavigator.openLotDetail(mContext, lotAuctionInfo.amActivityId, lotAuctionInfo.spuId, lotAuctionInfo.skuId)
    }

    /**
     * The lot number is drawn bold at size 23 and followed by a size-9 "号" suffix, both in the
     * view's current text colour. The Avenir typeface is then applied. For example, lotNo 7 gives
     * "7号".
     */
    private fun setProductNum(binding : YitAuctionItemMyAuctionProductItemBinding,num: Int) {
        val tvNumber = binding.tvAuctionProductNum

        val builder = SpanBuilder()
        val numberItem = TextSpan(num.toString(), tvNumber.currentTextColor, 23f)
        numberItem.makeBold()
        builder.append(numberItem)
        builder.append(TextSpan("号", tvNumber.currentTextColor, 9f))

        tvNumber.text = builder.build()
        ViewUtils2.setTypefaceAvenir(tvNumber)
    }

    /**
     * The base class yields an empty string, so the sold-ahead commission line stays blank unless
     * a subclass overrides this.
     */
    open fun getShareText(lotRecord: Api_AUCTIONCLIENT_AuctionLotRecord): String? = ""
}

/*
 * Renders a single cell in a vlayout DelegateAdapter showing the current lot's image, number,
 * title, commission and reserve-price note, starting price, and the activity's lot progress. The
 * adapter holds the two mutable info objects and the click listeners. Each bind passes the info
 * objects to the inner view holder, which fills the views and sets the listeners. The adapter then
 * reports through the exposure callback whether the progress block ended up visible. Callers can
 * replace lotAuctionInfo or liveAuctionActivityInfo and rebind to refresh the cell.
 */
package com.dorsavex.auction.modules.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.auction.databinding.YitAuctionItemAucLiveAuctionInfoBinding
import com.dorsavex.auction.modules.live.auclive.AucLiveActivityInfo
import com.dorsavex.auction.modules.live.auclive.AucLiveAuctionInfo
import com.milania.common.base.app.AppSession
import com.milania.common.image.ImageLoader
import com.milania.common.utils.NumberFormatUtils

class AuctionInfoAdapter(
    var lotAuctionInfo: AucLiveAuctionInfo?,
    var liveAuctionActivityInfo: AucLiveActivityInfo?,
    private val infoOnClickListener: View.OnClickListener,
    private val progressOnClickListener: View.OnClickListener,
    private val viewOnExposureCallback: (isExposure: Boolean) -> Unit
) : DelegateAdapter.Adapter<AuctionInfoAdapter.AuctionInfoViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuctionInfoViewHolder {
        val binding = YitAuctionItemAucLiveAuctionInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AuctionInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuctionInfoViewHolder, position: Int) {
        holder.bindData(lotAuctionInfo, liveAuctionActivityInfo)
        // Runs after bindData so the callback sees the progress visibility just set; when bindData
        // returned early on null info, it reports whatever visibility the view already had.
        viewOnExposureCallback.invoke(holder.isProgressVisible())
    }

    override fun getItemCount(): Int = 1

    /**
     * Inner so it can reach the adapter's click listeners while binding.
     */
    inner class AuctionInfoViewHolder(
        private val itemBinding: YitAuctionItemAucLiveAuctionInfoBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(auctionInfo: AucLiveAuctionInfo?, activityInfo: AucLiveActivityInfo?) {
            // Either info being null leaves every view and click listener as it was; nothing is
            // cleared.
            auctionInfo?: return
            activityInfo?: return

            // 拍品图
            ImageLoader.loadImageSafe(itemBinding.ivAucLiveImage, auctionInfo.thumbnailUrl)

            // 拍品编号
            itemBinding.tvAuctionNum.text = auctionInfo.lotBasicInfo.lotNo.toString()
            // 拍品标题
            itemBinding.tvAucLiveTitle.text = auctionInfo.productName

            // 拍品信息，佣金和保留价
            if (!auctionInfo.lotBasicInfo.hasReservePrice && !hasCommission(auctionInfo)) {
                itemBinding.tvAucLiveInfo.visibility = View.GONE
            } else {
                itemBinding.tvAucLiveInfo.visibility = View.VISIBLE
                val info = StringBuilder()
                if (hasCommission(auctionInfo)) {
                    info.append("佣金${NumberFormatUtils.formatWithPattern(
                        auctionInfo.lotBasicInfo.commissionRatio,
                        NumberFormatUtils.decimalPattern)}%")
                }
                if (auctionInfo.lotBasicInfo.hasReservePrice) {
                    // The dot separator is added only when both parts are present: a positive
                    // commission plus a reserve price gives the commission text, then the dot,
                    // then the reserve note.
                    if (hasCommission(auctionInfo)) info.append("·")
                    info.append("有保留价")
                }
                itemBinding.tvAucLiveInfo.text = info.toString()
            }
            // 拍品起拍价
            itemBinding.tvAucLivePrice.text =
                "起拍价 RMB${NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(auctionInfo.lotBasicInfo.startingPrice))}"
            // 拍品进度
            if (AppSession.getInstance().isLoggedIn) {
                // Progress is shown only to logged-in users, as started over total lots; for
                // example, 3 started of 20 gives 3/20.
                itemBinding.clAucProgress.visibility = View.VISIBLE
                val progress =
                    "${activityInfo.startedLotQuantity}/${activityInfo.totalLotQuantity}"
                itemBinding.tvAucProgress.text = progress
            } else {
                itemBinding.clAucProgress.visibility = View.GONE
            }

            // 拍品进度点击
            itemBinding.clAucProgress.setOnClickListener(progressOnClickListener)
            // 拍品信息点击
            itemBinding.layoutAucLiveInfo.setOnClickListener(infoOnClickListener)
        }

        private fun hasCommission(auctionInfo: AucLiveAuctionInfo): Boolean {
            // A ratio of zero or below counts as no commission, so no commission text or separator
            // is shown.
            return auctionInfo.lotBasicInfo.commissionRatio > 0
        }

        fun isProgressVisible(): Boolean {
            return itemBinding.clAucProgress.visibility == View.VISIBLE
        }

    }
}

/*
 * Fills the status row of an auction activity card: a bordered status label, a line of view and
 * lot counts, and an action button. The single flag passed to bindData picks the color and wording
 * for both the label and the button, so the two always agree. bindData can be called again on the
 * same view, because it resets every field.
 */
package com.dorsavex.auction.modules.channel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorsavex.auction.databinding.YitAuctionChannelItemActivityCardStateBinding
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3
import com.milania.common.tuple.AppColors

class AuctionChannelActivityCardStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: YitAuctionChannelItemActivityCardStateBinding = YitAuctionChannelItemActivityCardStateBinding.inflate(LayoutInflater.from(context), this)

    init {
        // A parent that adds this view without its own params gets full width and wrapped height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindData(data: Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3, isInProgress: Boolean) {
        val statusColor: Int
        val statusText: String
        if (isInProgress) {
            statusColor = AppColors.auctionOngoing
            statusText = "竞拍中"
        } else {
            statusColor = AppColors.auctionPreview
            statusText = "预展中"
        }
        val actionColor: Int
        val actionText: String
        if (isInProgress) {
            actionColor = AppColors.auctionOngoing
            actionText = "前往竞价"
        } else {
            actionColor = AppColors.auctionPreview
            actionText = "前往取号"
        }

        binding.tvStatus.apply {
            text = statusText
            setTextColor(statusColor)
            setStrokeColor(statusColor)
        }

        // 描述信息
        val descStr = StringBuilder()
        // For example, pv 120 and lotQuantity 8 give both parts joined by " | ". Only lotQuantity
        // 8 gives just the lot part. When both are zero or below, the text is empty.
        if (data.pv > 0) {
            descStr.append("${data.pv}次围观")
        }
        if (data.lotQuantity > 0) {
            // The separator is written only when the view-count part was appended before it.
            if (data.pv > 0) {
                descStr.append(" | ")
            }
            descStr.append("${data.lotQuantity}件拍品")
        }
        binding.tvActivityDesc.text = descStr.toString()

        // 动作
        binding.tvAction.apply {
            text = actionText
            setRectColor(actionColor)
        }
    }
}

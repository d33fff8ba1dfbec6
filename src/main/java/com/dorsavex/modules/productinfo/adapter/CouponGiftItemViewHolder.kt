/*
 * Shows one coupon of a gift pack as a fixed-size tile. The constructor looks up the three views
 * once and sets the background. bindGift writes the price and the description, then sizes the item
 * and sets its trailing margin from its position in the list.
 */
package com.dorsavex.modules.productinfo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_CouponGift
import com.dorsavex.modules.productinfo.R
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.TextSpan
import com.milania.utils.DisplayUtils

/**
 * Shows one coupon of a coupon gift pack.
 */
class CouponGiftItemViewHolder : RecyclerView.ViewHolder {
    private val mRootLv: RelativeLayout
    private val mPriceTv: TextView
    private val mDescTv: TextView

    constructor(itemView: View) : super(itemView) {
        mRootLv = itemView.findViewById(R.id.rl_coupon_pack_item_root)
        mPriceTv = itemView.findViewById(R.id.tv_coupon_price)
        mDescTv = itemView.findViewById(R.id.tv_coupon_desc)
        mRootLv.setBackgroundResource(R.drawable.bg_coupon_gift)
    }

    fun bindGift(couponGift: Api_NodePRODUCT_CouponGift, itemView: View, index: Int, size: Int) {
        val color = ContextCompat.getColor(itemView.context, R.color.white)
        val builder = SpanBuilder()
        // One text holds two white spans: the sign at size 18 and the amount from formatCents at
        // size 33.
        builder.append(TextSpan("¥", color, 18f))
        builder.append(TextSpan(NumberFormatUtils.formatCents(couponGift.offAmount), color, 33f))
        mPriceTv.text = builder.build()
        mDescTv.text = couponGift.amountDesc
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = DisplayUtils.dpToPx(165f)
        layoutParams.height = DisplayUtils.dpToPx(95f)
        // No trailing margin after the last item
        if (index != size - 1) {
            layoutParams.marginEnd = DisplayUtils.dpToPx(10f)
        } else {
            layoutParams.marginEnd = 0
        }
        // With size 3, items 0 and 1 get a 10 dp end margin and item 2 gets none; the params are
        // assigned back so the change is applied.
        itemView.layoutParams = layoutParams
    }
}

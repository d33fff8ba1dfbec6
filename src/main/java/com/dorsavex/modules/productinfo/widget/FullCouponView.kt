/*
 * Row that adds one plain TextView as its child during construction. Each bindData call sets that
 * TextView to the coupon gift's amount description.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_CouponGift

/**
 * A coupon given by a full-gift activity: what it takes off.
 */
class FullCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /**
     * The TextView exists as soon as the view is constructed, so bindData works right away, and
     * later calls only replace its text.
     */
    private val textView = TextView(context).also { addView(it) }

    fun bindData(gift: Api_NodePRODUCT_CouponGift) {
        textView.text = gift.amountDesc
    }
}

/*
 * Full-refund row that is shown only when the product detail carries full-refund info, and hidden
 * when that info is null.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail

/**
 * Full-refund section.
 */
class RefundMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun setData(detail: Api_NodePRODUCT_ProductDetail) {
        visibility = if (detail.fullRefundInfo == null) GONE else VISIBLE
    }
}

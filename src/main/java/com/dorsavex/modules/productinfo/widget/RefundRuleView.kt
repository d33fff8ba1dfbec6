/*
 * Return rules row that shows the full-refund brief rules one per line. For example, two rules
 * show on two lines, and missing refund info or rules passes null.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail

/**
 * Return rules section: the brief rules.
 */
class RefundRuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun setData(detail: Api_NodePRODUCT_ProductDetail) {
        showText(detail.fullRefundInfo?.briefRules?.joinToString("\n"))
    }
}

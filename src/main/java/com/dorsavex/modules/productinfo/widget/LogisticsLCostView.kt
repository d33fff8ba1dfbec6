/*
 * Shipping section that passes its text straight to the base showText, including null.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Logistics section: the shipping text.
 */
class LogisticsLCostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(text: String?) {
        showText(text)
    }
}

/*
 * Shows a price trend section; bind only makes it visible, whatever the board holds, and nothing
 * here hides it again.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.google.gson.JsonObject

/**
 * Price trend section (layout wgt_trend).
 */
class TrendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(board: JsonObject) {
        visibility = VISIBLE
    }
}

/*
 * Shows a sold-out section that holds only the sell-out text, passed to the base's showText.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.google.gson.JsonObject

/**
 * Sold-out notice with similar products.
 */
class SimilarInSellOutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Hidden from construction, so an unbound section takes no space; only bind with non-empty
     * text makes it visible.
     */
    init {
        visibility = GONE
    }

    fun bind(similar: List<JsonObject>?, sellOutText: String?, productId: Int) {
        showText(sellOutText)
    }
}

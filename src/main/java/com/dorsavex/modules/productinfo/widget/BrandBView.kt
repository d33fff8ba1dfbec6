/*
 * Brand section that shows the brand info text and forwards any tap on the whole view to the
 * listener's onBrandClick.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail_BrandInformation
import com.google.gson.JsonObject

/**
 * Brand hall section: the brand and its shop.
 */
class BrandBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    interface BrandBViewListener {
        fun onBrandClick()
        fun onBrandMoreClick()
        fun onItemClick(position: Int)
        fun onItemExpose(position: Int)
    }

    /**
     * The listener is read when the view is tapped, so it can be set before or after bind; while
     * it is null, taps do nothing.
     */
    var brandBViewListener: BrandBViewListener? = null

    fun bind(brand: Api_NodePRODUCT_ProductDetail_BrandInformation, supplier: JsonObject?) {
        showText(brand.brandInfoText)
        // Each bind sets a new click listener, which replaces any earlier one on this view, so
        // repeated binds still leave a single handler.
        setOnClickListener { brandBViewListener?.onBrandClick() }
    }
}

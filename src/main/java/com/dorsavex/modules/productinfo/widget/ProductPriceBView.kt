/*
 * Price row that reuses ProductPriceView.priceText on the detail's price information. Both price
 * rows therefore format a single price or a range in the same way.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail

/**
 * Price section (the full-refund style): the price range.
 */
class ProductPriceBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(detail: Api_NodePRODUCT_ProductDetail, productId: Int, activityInfo: String?) {
        showText(ProductPriceView.priceText(detail.priceInformation))
    }
}

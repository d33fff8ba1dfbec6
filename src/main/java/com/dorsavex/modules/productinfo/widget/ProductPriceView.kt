/*
 * Price row that formats the detail's price information through the shared priceText helper in its
 * companion. ProductPriceBView calls the same helper, so changing it changes both rows.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PriceInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail
import com.google.gson.JsonObject
import com.milania.common.utils.NumberFormatUtils

/**
 * Price section: the price range and the ways to pay less.
 */
class ProductPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /** "¥99" for one price, "¥99~129" for a range; null without a price. */
        fun priceText(price: Api_NodePRODUCT_PriceInfo?): String? {
            // A null price info returns null before any formatting happens.
            price ?: return null
            val min = NumberFormatUtils.formatCents(price.minPrice)
            // Both ends go through formatCents. Equal min and max give one price; any difference
            // gives min~max with a single currency sign, as in ¥99~129.
            return if (price.minPrice == price.maxPrice) "¥$min" else "¥$min~" + NumberFormatUtils.formatCents(price.maxPrice)
        }
    }

    fun bind(detail: Api_NodePRODUCT_ProductDetail) {
        showText(priceText(detail.priceInformation))
    }

    fun bind(persuadedBuyList: List<JsonObject>?) {
    }
}

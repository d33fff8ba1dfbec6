/*
 * Presale progress row that shows the label of the activity's tag. A null activity or tag passes
 * null, and neither the price nor the overseas flag affects the text.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuActivityVO
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PriceInfo

/**
 * Progress section of a presale.
 */
class ProductPreSaleSchedule @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(price: Api_NodePRODUCT_PriceInfo?, activity: Api_NodeAMCLIENT_SpuActivityVO?, isOversea: Boolean) {
        showText(activity?.tag?.label)
    }
}

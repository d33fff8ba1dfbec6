/*
 * Presale deposit row that shows the activity's promotion description. A null activity shows null,
 * and the price argument never changes the text.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuActivityVO
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PriceInfo

/**
 * Deposit section of a presale.
 */
class ProductPreSale @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(price: Api_NodePRODUCT_PriceInfo?, activity: Api_NodeAMCLIENT_SpuActivityVO?) {
        showText(activity?.promotionDesc)
    }
}

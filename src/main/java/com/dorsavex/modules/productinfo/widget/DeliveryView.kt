/*
 * Delivery section that shows either the store entrance tip or null, depending on one flag.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail_StoreEntranceInfo
import com.google.gson.JsonObject

/**
 * Delivery section: the store entrance tip when the product is sold in a store.
 */
class DeliveryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(logistics: JsonObject?, isOversea: Boolean, showStoreEntrance: Boolean, storeEntrance: Api_NodePRODUCT_ProductDetail_StoreEntranceInfo?) {
        // The tip shows only when showStoreEntrance is true. A false flag or a null storeEntrance
        // passes null, whatever the logistics data and overseas flag hold.
        showText(if (showStoreEntrance) storeEntrance?.storeTipsText else null)
    }
}

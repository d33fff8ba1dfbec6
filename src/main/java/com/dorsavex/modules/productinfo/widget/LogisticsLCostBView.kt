package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_DeliveryDelayInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation
import com.google.gson.JsonObject
import com.milania.common.modules.address.AddressItem
import com.milania.common.modules.address.CityInfo

/**
 * Logistics section: where the product ships to, for the chosen address.
 */
class LogisticsLCostBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    val addressItemEntityList: MutableList<AddressItem> = ArrayList()

    fun bind(logistics: JsonObject?, addressInfo: JsonObject?, restriction: Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation?,
             delay: Api_NodePRODUCT_DeliveryDelayInfo?, spuId: Int, estimatedShipDays: Int, estimatedShipTime: String?,
             areaLimitListener: AreaLimitView.AreaLimitListener?) {
        visibility = if (logistics == null) GONE else VISIBLE
    }

    fun setAddress(city: CityInfo) {
        showText(city.getCityName())
    }

    fun refresh() {
    }

    fun pause() {
    }

    fun resume() {
    }
}

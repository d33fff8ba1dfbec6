/*
 * Shipping section that shows the estimated ship time when logistics data exists. It keeps the
 * restriction and delay info from the last bind for its tap handler. On a tap the caller's
 * listener runs first, then a restriction sheet if the restriction has an area, otherwise a delay
 * sheet if a delay exists. setAddress later overwrites the shown text with the city name.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_DeliveryDelayInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation
import com.dorsavex.modules.productinfo.dialog.ProductInfoDialogs
import com.google.gson.JsonObject
import com.milania.common.modules.address.AddressItem
import com.milania.common.modules.address.CityInfo

/**
 * Logistics section: where the product ships to, for the chosen address. A tap explains a sale
 * restriction of the area, or else a delivery delay, in a sheet.
 */
class LogisticsLCostBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    val addressItemEntityList: MutableList<AddressItem> = ArrayList()
    private var restriction: Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation? = null
    private var delay: Api_NodePRODUCT_DeliveryDelayInfo? = null

    fun bind(logistics: JsonObject?, addressInfo: JsonObject?, restriction: Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation?,
             delay: Api_NodePRODUCT_DeliveryDelayInfo?, spuId: Int, estimatedShipDays: Int, estimatedShipTime: String?,
             areaLimitListener: AreaLimitView.AreaLimitListener?) {
        // A null logistics object blanks the text even when a ship time is given.
        showText(if (logistics == null) null else estimatedShipTime)
        this.restriction = restriction
        this.delay = delay
    }

    /**
     * The handler reads restriction and delay only when the view is tapped, so a bind that comes
     * after this call still affects what opens.
     */
    override fun setUserOnClickListener(listener: View.OnClickListener?) {
        setOnClickListener {
            listener?.onClick(it)
            // A restriction takes priority over a delay. A restriction without an area falls
            // through to the delay sheet, and with neither present the tap only runs the listener.
            val area = restriction?.restrictionInfoArea
            if (area != null) {
                ProductInfoDialogs.showRestrictionInfoDialog(context, area)
            } else if (delay != null) {
                ProductInfoDialogs.showDeliveryDelayDialog(context, delay)
            }
        }
    }

    fun setAddress(city: CityInfo) {
        // This replaces whatever bind showed; a later bind shows the ship time again.
        showText(city.getCityName())
    }

    fun refresh() {
    }

    fun pause() {
    }

    fun resume() {
    }
}

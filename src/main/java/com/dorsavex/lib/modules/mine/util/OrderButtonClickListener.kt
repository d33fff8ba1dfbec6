/*
 * Click handler for an order button. When a callback exists, it hands the button info to that
 * callback; otherwise it navigates to the button's link. It records the click for auto-tracking in
 * both cases.
 */
package com.dorsavex.lib.modules.mine.util

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderButtonInfo
import com.milania.navigator.Navigator

internal class OrderButtonClickListener(
    private val callback: ((Api_ORDERS_OrderButtonInfo) -> Unit)?,
    private val buttonInfo: Api_ORDERS_OrderButtonInfo,
    private val context: Context
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The callback returns Unit, so result is null only when no callback was given.
        val result = callback?.invoke(buttonInfo)
        // Without a callback, open the button's link
        if (result == null) {
            when {
                // linkUrl takes precedence over urlWithoutPageLink. When both are blank, the click
                // navigates nowhere.
                !buttonInfo.linkUrl.isNullOrBlank() -> {
                    Navigator.newRequest(buttonInfo.linkUrl)
                        .navigate(context)
                }
                !buttonInfo.urlWithoutPageLink.isNullOrBlank() -> {
                    Navigator.newRequest(buttonInfo.urlWithoutPageLink)
                        .navigate(context)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}

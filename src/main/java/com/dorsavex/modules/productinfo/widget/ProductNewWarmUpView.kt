/*
 * Warm-up bar that shows the notice bar's title and sets the caller's listener on the whole view.
 * A null bar passes a null title to showText.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ActivityNoticeBar
import com.dorsavex.modules.productinfo.detail.viewmodel.ProductDetailsVM
import com.dorsavex.modules.productinfo.widget.notify.WarmUpCallback

/**
 * Warm-up bar of an activity about to start; a tap opens its reminder layer.
 */
class ProductNewWarmUpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(bar: Api_NodePRODUCT_ActivityNoticeBar?, vipBuyUrlH5: String?, viewModel: ProductDetailsVM,
             callback: WarmUpCallback, listener: View.OnClickListener) {
        showText(bar?.title)
        // The tap goes straight to the caller's listener, because this view opens nothing itself;
        // each bind replaces the earlier listener.
        setOnClickListener(listener)
    }
}

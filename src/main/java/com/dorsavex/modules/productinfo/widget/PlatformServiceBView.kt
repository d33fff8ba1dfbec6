package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ServiceDescItem

/**
 * Platform guarantee section: the service titles.
 */
class PlatformServiceBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(services: List<Api_NodePRODUCT_ServiceDescItem>) {
        showText(services.joinToString(" · ") { it.titleString.orEmpty() })
    }
}

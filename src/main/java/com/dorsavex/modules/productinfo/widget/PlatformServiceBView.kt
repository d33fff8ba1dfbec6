/*
 * Service row that keeps the last bound list and shows its titles joined on one line. On a tap it
 * runs the caller's listener and then opens the description sheet for that list.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ServiceDescItem
import com.dorsavex.modules.productinfo.dialog.ProductInfoDialogs

/**
 * Platform guarantee section: the service titles; a tap opens the sheet that explains each service.
 */
class PlatformServiceBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    private var services: List<Api_NodePRODUCT_ServiceDescItem> = emptyList()

    fun bind(services: List<Api_NodePRODUCT_ServiceDescItem>) {
        this.services = services
        // Titles are joined with " · ", and a null title becomes empty. For example, titles A,
        // null and C show as "A ·  · C".
        showText(services.joinToString(" · ") { it.titleString.orEmpty() })
    }

    override fun setUserOnClickListener(listener: View.OnClickListener?) {
        setOnClickListener {
            listener?.onClick(it)
            // The sheet gets the list from the latest bind, or the initial empty list if bind has
            // never run.
            ProductInfoDialogs.showServiceDescDialog(context, services)
        }
    }
}

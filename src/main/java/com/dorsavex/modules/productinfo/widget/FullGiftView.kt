/*
 * Gift activity row that shows the rule description and sets the caller's listener on the whole
 * view. A view holds one click listener, so each bind replaces the previous one.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductActivityInfo

/**
 * Full-gift section: the rule of the gift activity; a tap opens the gifts.
 */
class FullGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(activity: Api_NodePRODUCT_ProductActivityInfo, listener: View.OnClickListener) {
        showText(activity.ruleDesc)
        setOnClickListener(listener)
    }
}

/*
 * Spec row with two independent bind forms: one sets the tap listener, the other shows the chosen
 * spec text. A caller needs both to get the text and the tap.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_OptionImageInfo

/**
 * Spec row (the image style): the chosen spec; a tap opens the spec sheet.
 */
class SelSpecItemBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(optionImage: Api_NodePRODUCT_OptionImageInfo?, listener: View.OnClickListener) {
        setOnClickListener(listener)
    }

    fun bind(selected: String?, tip: String?) {
        showText(selected)
    }
}

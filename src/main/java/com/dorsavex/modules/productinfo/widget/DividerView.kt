/*
 * Spacer view drawn before a module, with a fixed 10dp minimum height and a light grey fill.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ListModuleStyleInfo
import com.milania.utils.DisplayUtils

/**
 * A divider above a module.
 */
class DividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(style: Api_NodePRODUCT_ListModuleStyleInfo) {
        minimumHeight = DisplayUtils.dpToPx(10f)
        // 0xFFF5F5F5 is an ARGB value with full alpha, so the grey completely covers whatever lies
        // behind the view.
        setBackgroundColor(0xFFF5F5F5.toInt())
    }
}

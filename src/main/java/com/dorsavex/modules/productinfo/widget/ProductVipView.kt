/*
 * Member row whose only behaviour in setData is visibility: a null info object hides it, and any
 * other object shows it.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.JsonObject

/**
 * Member section: what a member pays.
 */
class ProductVipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun setData(info: JsonObject?) {
        visibility = if (info == null) GONE else VISIBLE
    }

    fun setOpenVipBtnOnClickListener(listener: View.OnClickListener) {
    }
}

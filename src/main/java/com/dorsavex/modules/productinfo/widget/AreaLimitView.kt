package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Notice that the product is not sold in the chosen area.
 */
class AreaLimitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /** Told about the area limit of the chosen address. */
    interface AreaLimitListener
}

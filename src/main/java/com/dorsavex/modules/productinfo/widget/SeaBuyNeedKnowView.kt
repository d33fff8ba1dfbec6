/*
 * Notice row that sets its fixed overseas text during construction and starts hidden. Nothing here
 * makes it visible, so another caller has to do that.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.modules.productinfo.R

/**
 * Notice for overseas purchases; shown only for an overseas product.
 */
class SeaBuyNeedKnowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    init {
        showText(context.getString(R.string.yit_productinfo_sea_buy))
        visibility = GONE
    }
}

package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Product detail section of the VIP resource banner.
 */
class ProductResourceBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {
}

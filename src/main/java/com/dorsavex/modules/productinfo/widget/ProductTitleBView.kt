/*
 * Title row that shows only the product name. The original name, description and brand arguments
 * do not change what this view shows.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Title section with the brand line.
 */
class ProductTitleBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(name: String?, originalName: String?, describe: String?, brandImageUrl: String?, brandInfoText: String?, brandId: Int?) {
        showText(name)
    }
}

/*
 * Title row that shows the product name and ignores the description. A null name passes null to
 * showText.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Title section: the name of the product.
 */
class ProductTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(name: String?, describe: String?) {
        showText(name)
    }
}

package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Product detail section of guess-you-like products, filled by the recommendation list.
 */
class SimilarItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {
}

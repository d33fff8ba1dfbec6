package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Product detail section about the platform; the module names its content.
 */
class AboutYitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {
}

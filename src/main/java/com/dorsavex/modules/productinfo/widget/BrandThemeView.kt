/*
 * Section whose only behaviour is visibility: setData hides it for a null brand object and shows
 * it for any non-null one, even an empty JsonObject.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.google.gson.JsonObject

/**
 * Brand category section; shown when the product has a connected brand.
 */
class BrandThemeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun setData(brand: JsonObject?) {
        visibility = if (brand == null) GONE else VISIBLE
    }
}

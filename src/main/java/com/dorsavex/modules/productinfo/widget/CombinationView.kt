/*
 * Combo section that shows a count formatted from a string resource and leaves click handling to a
 * listener the caller supplies.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.modules.productinfo.R
import com.google.gson.JsonObject

/**
 * Combo section: how many combos the product is part of.
 */
class CombinationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(combinations: List<JsonObject>, productId: Int) {
        // The resource takes combinations.size as its argument, so two combos format the string
        // with 2 and an empty list formats it with 0.
        showText(context.getString(R.string.yit_productinfo_combos, combinations.size))
    }

    fun setCombSaleUserOnClickListener(listener: View.OnClickListener) {
        setOnClickListener(listener)
    }
}

/*
 * Comment section whose bind only makes it visible. Any comments object, even an empty one, shows
 * it, and nothing in this view hides it again.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.google.gson.JsonObject

/**
 * Comment section of the product.
 */
class EvaluateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(comments: JsonObject, productId: Int) {
        visibility = VISIBLE
    }
}

/*
 * Shows a supplier section; bind only makes it visible, whatever the supplier, grade or link hold,
 * and nothing here hides it again.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.google.gson.JsonObject

/**
 * Supplier section.
 */
class SupplierView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(supplier: JsonObject, grade: JsonObject?, conversationLink: String?) {
        visibility = VISIBLE
    }
}

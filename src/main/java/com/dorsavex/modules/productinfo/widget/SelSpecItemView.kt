/*
 * Spec row that bindData fills with a default prompt string and a tap listener; setSeletSpecStr
 * later swaps in the chosen spec.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.modules.productinfo.R

/**
 * Spec row: the chosen spec; a tap opens the spec sheet.
 */
class SelSpecItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bindData(listener: View.OnClickListener) {
        showText(context.getString(R.string.yit_productinfo_select_spec))
        setOnClickListener(listener)
    }

    fun setSeletSpecStr(selected: String?) {
        // A null or empty choice keeps the previous text, so the prompt stays until a real spec
        // arrives.
        if (!selected.isNullOrEmpty()) showText(selected)
    }
}

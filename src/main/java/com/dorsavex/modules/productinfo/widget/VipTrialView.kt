/*
 * Shows a VIP trial section; bind makes it visible and sets a tap to open url through Navigator.
 * Each bind replaces the previous tap target.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.milania.navigator.Navigator

/**
 * VIP trial section; a tap opens the trial page.
 */
class VipTrialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(imageUrl: String?, url: String, productId: Int) {
        visibility = VISIBLE
        setOnClickListener { Navigator.open(context, url) }
    }
}

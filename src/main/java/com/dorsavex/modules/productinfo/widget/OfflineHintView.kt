/*
 * Store hint row that shows the given text. A tap opens the link through Navigator only when the
 * link is non-empty.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.milania.navigator.Navigator

/**
 * Hint that the product can be seen in a store; a tap opens the store page.
 */
class OfflineHintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(linkUrl: String?, text: String) {
        showText(text)
        // The link is captured inside the listener, so each bind replaces the target.
        setOnClickListener { if (!linkUrl.isNullOrEmpty()) Navigator.open(context, linkUrl) }
    }
}

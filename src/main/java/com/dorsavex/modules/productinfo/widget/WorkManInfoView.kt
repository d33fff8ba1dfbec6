/*
 * Shows an artisan section with its title through showText, so it is hidden when the title is null
 * or empty. A tap opens pageLink and does nothing when the link is null or empty.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.milania.navigator.Navigator

/**
 * Artisan section: the title of the artisan; a tap opens the page of the artisan.
 */
class WorkManInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(avatar: String?, title: String?, pageLink: String?, spuId: Int, name: String?, userId: Long) {
        showText(title)
        // The link is checked at tap time, so a section with a title but no link stays visible yet
        // does nothing when tapped.
        setOnClickListener { if (!pageLink.isNullOrEmpty()) Navigator.open(context, pageLink) }
    }
}

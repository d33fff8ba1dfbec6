/*
 * Banner view that is visible only when a banner URL exists. On a tap it runs the caller's
 * listener first and then opens the stored link through Navigator.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.milania.navigator.Navigator

/**
 * Entry banner of the activity venue the product takes part in.
 */
class ActivityEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    private var linkUrl: String? = null

    fun bind(bannerUrl: String?, linkUrl: String?) {
        this.linkUrl = linkUrl
        // A null or empty banner hides the whole entry, but the link is stored either way.
        visibility = if (bannerUrl.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setEntryUserOnClickListener(listener: View.OnClickListener) {
        setOnClickListener {
            listener.onClick(it)
            // A null or empty link skips navigation, so the tap runs only the listener.
            if (!linkUrl.isNullOrEmpty()) Navigator.open(context, linkUrl)
        }
    }
}

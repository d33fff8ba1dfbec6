/*
 * Shows a trial comment section whose only content is the tips text, passed to the base's
 * showText. It is hidden whenever tips are null or empty, however many reviews are passed.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ReviewList

/**
 * Trial comment section: the tip over the trial reviews.
 */
class TrialCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(reviews: List<Api_NodePRODUCT_ReviewList>, productId: Int, tips: String?, redirectUrl: String?, count: Int) {
        showText(tips)
    }
}

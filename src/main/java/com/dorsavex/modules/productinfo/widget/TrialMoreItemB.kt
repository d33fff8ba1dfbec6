/*
 * Builds a fixed card whose only content is the localized more string resource, added once at
 * construction. It takes no data, so the caller decides where it goes after the review cards.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dorsavex.modules.productinfo.R

/**
 * The last card of the trial comment row when there are more reviews than cards: "more".
 */
class TrialMoreItemB @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    init {
        addView(TextView(context).apply { setText(R.string.yit_productinfo_more) })
    }
}

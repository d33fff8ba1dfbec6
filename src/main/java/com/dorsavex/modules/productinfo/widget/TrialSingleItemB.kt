/*
 * Shows one trial review card holding a single text view; setData puts the review's trial text
 * into it.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ReviewList

/**
 * One trial review card of the trial comment row: the reviewer's words.
 */
class TrialSingleItemB @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Added once at construction and reused by every setData call.
     */
    private val contentView = TextView(context).also { addView(it) }

    fun setData(review: Api_NodePRODUCT_ReviewList) {
        // A review without trial review data leaves the card showing empty text rather than hiding
        // it.
        contentView.text = review.trialReview?.content
    }
}

/*
 * Shows one related-topic card holding a single title view; bind sets the title and how many lines
 * it may take.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_RelatedTopicsList

/**
 * One card of the related topics row: the topic's title, on one line unless it is the only card.
 */
class TopicItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created and added once at construction, so repeated bind calls reuse it.
     */
    private val titleView = TextView(context).also { addView(it) }

    fun bind(single: Boolean, item: Api_NodePRODUCT_RelatedTopicsList) {
        // A lone card allows two lines; with three cards, each title is held to one line.
        titleView.maxLines = if (single) 2 else 1
        titleView.text = item.title
    }
}

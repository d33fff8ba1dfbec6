/*
 * Inflates a title-and-content row into this LinearLayout and offers one setter that replaces both
 * texts at once.
 */
package com.dorsavex.lib.modules.mine.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.lib.modules.mine.R

/**
 * A row with a title on the left and a content text with an arrow on the right.
 */
class MineTitleContentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val titleText: TextView
    private val contentText: TextView

    init {
        // The inflate must come before the lookups, and both ids must be in that layout, since the
        // properties are non-null.
        LayoutInflater.from(context).inflate(R.layout.yit_mine_item_title_content, this, true)
        titleText = findViewById(R.id.tv_title_content_title)
        contentText = findViewById(R.id.tv_title_content_content)
    }

    fun setTitleAndContent(title: String, content: String) {
        titleText.text = title
        contentText.text = content
    }
}

/*
 * Renders one ArticleTagVM per item as a wrapping FlexboxLayout of tag labels prefixed with "#".
 * The row is placed by the LayoutHelper passed in rather than by a fixed one. Each bind clears the
 * row and builds one TextView per tag, so a recycled row never keeps another article's tags.
 */
package com.dorsavex.lib.modules.article.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.dorsavex.lib.modules.article.viewmodel.ArticleTagVM
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.milania.common.adapter.AdapterItem
import com.milania.common.adapter.CommonVLayoutRcvAdapter
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.utils.DisplayUtils

/**
 * The tags of an article ([pageId] of type [articleType]) as one wrapping row, on the layout
 * the caller gives.
 */
class ArticleTagAdapter(
    private val layoutHelper: LayoutHelper,
    private val pageId: String?,
    private val articleType: String?
) : CommonVLayoutRcvAdapter<ArticleTagVM>() {

    override fun createItem(type: Any?): AdapterItem<ArticleTagVM> = object : BaseAdapterItem<ArticleTagVM>() {
        override fun createView(context: Context, parent: ViewGroup?): View = FlexboxLayout(context).apply {
            flexWrap = FlexWrap.WRAP
        }

        override fun bindData(entry: ArticleTagVM, position: Int) {
            val row = view as FlexboxLayout
            row.removeAllViews()
            val gap = DisplayUtils.dpToPx(8f)
            for (tag in entry.tags) {
                row.addView(TextView(context).apply {
                    // A tag with no name still shows, as a lone "#".
                    text = "#" + (tag.name ?: "")
                    setTextColor(Color.parseColor("#666666"))
                    // Padding on the right and bottom only acts as the gap between tags, both
                    // along a line and between wrapped lines.
                    setPadding(0, 0, gap, gap)
                })
            }
        }
    }

    /**
     * Returns the caller's helper instance, so the page that builds the adapter decides how this
     * section is laid out.
     */
    override fun createLayoutHelper(): LayoutHelper = layoutHelper
}

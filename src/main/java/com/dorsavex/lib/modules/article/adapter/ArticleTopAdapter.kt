/*
 * Shows an article's title as one bold TextView. The view is styled once when it is created, and
 * bind only swaps the text from the entry's detail node, so any restyling belongs in createView.
 */
package com.dorsavex.lib.modules.article.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.lib.modules.article.viewmodel.ArticleTitleVM
import com.milania.common.adapter.AdapterItem
import com.milania.common.adapter.CommonVLayoutRcvAdapter
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.utils.DisplayUtils

/**
 * The head of an article: its title.
 */
class ArticleTopAdapter : CommonVLayoutRcvAdapter<ArticleTitleVM>() {

    override fun createItem(type: Any?): AdapterItem<ArticleTitleVM> = object : BaseAdapterItem<ArticleTitleVM>() {
        override fun createView(context: Context, parent: ViewGroup?): View = TextView(context).apply {
            // The 15 dp padding is converted to pixels once, when the view is made.
            val padding = DisplayUtils.dpToPx(15f)
            setPadding(padding, padding, padding, padding)
            // Assigning textSize with a plain float sets it in sp.
            textSize = 20f
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun bindData(entry: ArticleTitleVM, position: Int) {
            (view as TextView).text = entry.detail.title
        }
    }

    override fun createLayoutHelper(): LayoutHelper = LinearLayoutHelper()
}

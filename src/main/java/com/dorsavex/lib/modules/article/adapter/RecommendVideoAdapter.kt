/*
 * Shows video ArticleViewModels as vertical cards, each a fixed-height, centre-cropped cover over
 * a title. addData grows the list by building a new one and passing it to setData. Each item
 * object creates its view once, keeps the cover and title in fields, and reuses them on every
 * bind.
 */
package com.dorsavex.lib.modules.article.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.lib.modules.article.viewmodel.ArticleViewModel
import com.milania.common.adapter.AdapterItem
import com.milania.common.adapter.CommonVLayoutRcvAdapter
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.common.image.ImageLoader
import com.milania.utils.DisplayUtils

/**
 * More videos under a video article: each with its cover image and title.
 */
class RecommendVideoAdapter : CommonVLayoutRcvAdapter<ArticleViewModel>() {

    /** Appends the videos after those already shown. */
    fun addData(videos: List<ArticleViewModel>) {
        // data + videos builds a fresh list and leaves the old one unchanged; with 4 shown and 2
        // added, setData gets 6.
        setData(data + videos)
    }

    override fun createItem(type: Any?): AdapterItem<ArticleViewModel> = object : BaseAdapterItem<ArticleViewModel>() {
        // Both lateinit fields are set in createView, which must run before bindData, or reading
        // them throws.
        private lateinit var cover: ImageView
        private lateinit var title: TextView

        override fun createView(context: Context, parent: ViewGroup?): View = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = DisplayUtils.dpToPx(15f)
            setPadding(padding, 0, padding, padding)
            cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // The cover is 180 dp high whatever the image's proportions, and centre-crop fills it.
            addView(cover, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(180f)))
            title = TextView(context)
            addView(title)
        }

        override fun bindData(entry: ArticleViewModel, position: Int) {
            ImageLoader.loadImageDefault(cover, entry.firstViewurl)
            title.text = entry.title
        }
    }

    override fun createLayoutHelper(): LayoutHelper = LinearLayoutHelper()
}

/*
 * Shows each ArticleImageVM as a centre-cropped ImageView as wide as the display. Its height is
 * scaled from the image's own size so the aspect ratio is kept.
 */
package com.dorsavex.lib.modules.article.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.lib.modules.article.viewmodel.ArticleImageVM
import com.milania.common.adapter.AdapterItem
import com.milania.common.adapter.CommonVLayoutRcvAdapter
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.common.image.ImageLoader
import com.milania.utils.DisplayUtils

/**
 * The head images of an article, each across the screen at its own aspect ratio.
 */
class ArticleImgAdapter : CommonVLayoutRcvAdapter<ArticleImageVM>() {

    override fun createItem(type: Any?): AdapterItem<ArticleImageVM> = object : BaseAdapterItem<ArticleImageVM>() {
        override fun createView(context: Context, parent: ViewGroup?): View = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        override fun bindData(entry: ArticleImageVM, position: Int) {
            val width = DisplayUtils.getDisplayWidth()
            // an image of unknown size is shown square
            val height = if (entry.width > 0 && entry.height > 0) width * entry.height / entry.width else width
            view.layoutParams = RecyclerView.LayoutParams(width, height)
            view.contentDescription = entry.url
            // The cast holds because createView always builds an ImageView.
            ImageLoader.loadImageDefault(view as ImageView, entry.url)
        }
    }

    override fun createLayoutHelper(): LayoutHelper = LinearLayoutHelper()
}

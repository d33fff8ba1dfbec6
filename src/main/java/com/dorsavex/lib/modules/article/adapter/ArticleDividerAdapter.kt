/*
 * Feeds ArticleDividerVM entries to a linear VLayout section as plain views. Each bind sets
 * full-width layout params whose height is the entry's dp value in pixels, and a background taken
 * from the entry's colour resource. A recycled view therefore always takes the current entry's
 * size and colour.
 */
package com.dorsavex.lib.modules.article.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.lib.modules.article.viewmodel.ArticleDividerVM
import com.milania.common.adapter.AdapterItem
import com.milania.common.adapter.CommonVLayoutRcvAdapter
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.utils.DisplayUtils

/**
 * Blank strips between article sections, each as high and of the colour its view model gives.
 */
class ArticleDividerAdapter : CommonVLayoutRcvAdapter<ArticleDividerVM>() {

    override fun createItem(type: Any?): AdapterItem<ArticleDividerVM> = object : BaseAdapterItem<ArticleDividerVM>() {
        override fun createView(context: Context, parent: ViewGroup?): View = View(context)

        override fun bindData(entry: ArticleDividerVM, position: Int) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(entry.height))
            // colorRes is a resource id, not a colour value, so it is resolved through
            // ContextCompat.getColor with the item's context.
            view.setBackgroundColor(ContextCompat.getColor(context, entry.colorRes))
        }
    }

    override fun createLayoutHelper(): LayoutHelper = LinearLayoutHelper()
}

/*
 * Lists recommended posts as padded single TextViews in a linear section. Tapping a row hands the
 * post's link URL to Navigator with the tapped view's context.
 */
package com.dorsavex.lib.modules.article.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_RecommendPost_Node
import com.milania.common.adapter.AdapterItem
import com.milania.common.adapter.CommonVLayoutRcvAdapter
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils

/**
 * Posts recommended under an article ([pageId] of type [articleType]): one row each, which
 * opens the post.
 */
class RecommendPostAdapter(
    private val pageId: String?,
    private val articleType: String?
) : CommonVLayoutRcvAdapter<Api_TELTARO_RecommendPost_Node>() {

    override fun createItem(type: Any?): AdapterItem<Api_TELTARO_RecommendPost_Node> = object : BaseAdapterItem<Api_TELTARO_RecommendPost_Node>() {
        override fun createView(context: Context, parent: ViewGroup?): View = TextView(context).apply {
            val padding = DisplayUtils.dpToPx(15f)
            // Vertical padding is half the horizontal; on a screen where 15 dp is 45 px, rows get
            // 45 px at the sides and 22 px at top and bottom after integer division.
            setPadding(padding, padding / 2, padding, padding / 2)
            setTextColor(Color.parseColor("#333333"))
        }

        override fun bindData(entry: Api_TELTARO_RecommendPost_Node, position: Int) {
            (view as TextView).text = entry.title
            // The listener is set again on every bind, so a recycled row opens the current entry's
            // link and not the one it was first bound to.
            view.setOnClickListener { Navigator.open(it.context, entry.linkUrl) }
        }
    }

    override fun createLayoutHelper(): LayoutHelper = LinearLayoutHelper()
}

/*
 * Shows a section title: the title view is found once on attach, and binding an ArticleTitleItem
 * sets its text.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.milania.common.adapter.item.BaseAdapterItem
import org.jsoup.nodes.Element

/**
 * 详情 标题
 */
class ArticleTitleDelegate : BaseAdapterItem<Element>() {

    private var titleView: TextView? = null

    override fun getLayoutResId(): Int = R.layout.yit_auction_layout_detail_article_title

    override fun attachView(view: View?) {
        super.attachView(view)
        titleView = view?.findViewById(R.id.tv_title)
    }

    /**
     * Models other than ArticleTitleItem, including null, are ignored, so a reused view keeps
     * whatever title it last showed.
     */
    override fun bindData(model: Element?, position: Int) {
        if (model is ArticleTitleItem) {
            titleView?.apply {
                text = model.title
            }
        }
    }
}

/*
 * Draws a divider row whose height comes from an ArticleDividerItem; any other Element model
 * leaves the view as it was.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import com.dorsavex.auction.R
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.common.utils.DensityUtils
import org.jsoup.nodes.Element

/**
 * Detail 分割线
 */
class ArticleDividerDelegate : BaseAdapterItem<Element>() {

    private var dividerView: View? = null

    override fun getLayoutResId(): Int = R.layout.yit_auction_layout_detail_article_divider

    override fun attachView(view: View?) {
        super.attachView(view)
        dividerView = view?.findViewById(R.id.view_divider)
    }

    override fun bindData(model: Element?, position: Int) {
        if (model is ArticleDividerItem) {
            dividerView?.apply {
                // Reassigning layoutParams, rather than only changing their height, makes the view
                // request a new layout so the new height takes effect.
                layoutParams = layoutParams.apply {
                    height = DensityUtils.dipToPx(model.dividerHeight)
                }
            }
        }
    }
}

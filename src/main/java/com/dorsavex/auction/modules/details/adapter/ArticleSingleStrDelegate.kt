/*
 * Shows one line of text: the text view is found on attach, and binding an
 * ArticleReferencePriceItem copies its reference price description into it.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.milania.common.adapter.item.BaseAdapterItem
import org.jsoup.nodes.Element

/**
 * 单个字符串展示(只现实一个)
 */
class ArticleSingleStrDelegate : BaseAdapterItem<Element>() {

    private var textView: TextView? = null

    override fun getLayoutResId(): Int = R.layout.yit_auction_layout_detail_article_single_str

    override fun attachView(view: View?) {
        super.attachView(view)
        textView = view?.findViewById(R.id.tv_single_str)
    }

    /**
     * Any other model, including null, leaves the previous text in place on a reused view.
     */
    override fun bindData(model: Element?, position: Int) {
        if (model is ArticleReferencePriceItem) {
            textView?.apply {
                text = model.referencePriceDesc
            }
        }
    }
}

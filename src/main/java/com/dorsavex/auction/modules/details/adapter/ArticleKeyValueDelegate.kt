/*
 * Lists product attributes as key/value rows: attach finds the row container once, and each bind
 * of an ArticleKeyValueItem rebuilds the rows, one inflated row per attribute, in list order.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionLayoutDetailKeyValueRichitemBinding
import com.milania.common.adapter.item.BaseAdapterItem
import org.jsoup.nodes.Element

/**
 * 商品属性键值对展示
 */
class ArticleKeyValueDelegate : BaseAdapterItem<Element>() {

    private var contentContainer: LinearLayout? = null

    override fun getLayoutResId(): Int = R.layout.yit_auction_layout_detail_article_key_value_str

    override fun attachView(view: View?) {
        super.attachView(view)
        contentContainer = view?.findViewById(R.id.ll_key_value_content)
    }

    override fun bindData(model: Element?, position: Int) {
        if (model is ArticleKeyValueItem) {
            val attrList = model.productAttributes
            // Views are reused across binds, so old rows are cleared first; without this each
            // rebind would append a second set of rows. An empty attribute list leaves the
            // container empty.
            contentContainer?.removeAllViews()
            attrList.forEach {
                val keyValueBinding = YitAuctionLayoutDetailKeyValueRichitemBinding.inflate(
                    LayoutInflater.from(context),
                    contentContainer,
                    false
                ).apply {
                    // The key reads as the attribute name followed by a full-width colon.
                    tvAttributeKey.text = "${it.name}："
                    tvAttributeValue.text = it.value
                }
                contentContainer?.addView(keyValueBinding.root)
            }
        }
    }
}

/*
 * Parses the description HTML with Jsoup into the body's top-level elements and shows each as one
 * text item. While expend is false only the first block is counted. Setting expend does not redraw
 * by itself, so callers must notify after changing it.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.dorsavex.auction.R
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * The lot's description (HTML), one item per top-level block; folded it shows the first block only.
 */
class DetailsRichAdapter : BaseAuctionAdapter() {
    var expend = false
    private var blocks: List<Element> = emptyList()

    /** Splits the description into its top-level blocks. */
    fun convertStrToDetails(html: String?): MutableList<Element> =
        if (html.isNullOrEmpty()) ArrayList() else ArrayList(Jsoup.parseBodyFragment(html).body().children())

    fun setData(blocks: List<Element>) {
        this.blocks = blocks
        notifyDataSetChanged()
    }

    /**
     * Folded, the count is one when any block exists and zero for an empty description; unfolded,
     * it is every block. Three blocks give 1 folded and 3 unfolded.
     */
    override fun getItemCount(): Int = if (expend) blocks.size else minOf(1, blocks.size)

    override fun viewId(): Int = R.id.tv_lot_detail_rich

    /**
     * Title items show their title and key-value items show one name and value per line. Any other
     * element is rendered from its outer HTML in compact mode.
     */
    override fun bind(view: View, position: Int) {
        (view as TextView).text = when (val block = blocks[position]) {
            is ArticleTitleItem -> block.title
            is ArticleKeyValueItem -> block.productAttributes.joinToString("\n") { "${it.name}：${it.value}" }
            else -> HtmlCompat.fromHtml(block.outerHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
}

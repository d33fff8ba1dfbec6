/*
 * Stores a title and an optional tag, redraws, and shows the tag, a space, then the title.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R

/**
 * The lot's name, after its tag when it has one.
 */
class ProductTitleAdapter : BaseAuctionAdapter() {
    private var title: String? = null
    private var tag: String? = null

    fun bind(title: String?, tag: String?) {
        this.title = title
        this.tag = tag
        notifyDataSetChanged()
    }

    override fun viewId(): Int = R.id.tv_lot_detail_title

    /**
     * A null or empty tag shows the title alone. A null title becomes empty text, so a tag with no
     * title shows the tag and a trailing space.
     */
    override fun bind(view: View, position: Int) {
        (view as TextView).text = if (tag.isNullOrEmpty()) title ?: "" else "$tag ${title ?: ""}"
    }
}

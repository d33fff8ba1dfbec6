/*
 * Wraps an existing view as a one-item section and leaves binding to the supplied lambda.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.view.ViewGroup

/**
 * One given view, filled by [binder] on each bind.
 */
class DetailSimpleAdapter(private val itemView: View, private val binder: (View) -> Unit) : BaseAuctionAdapter() {

    /**
     * A view can have only one parent, so it is detached from any previous one before the list
     * adopts it. The same instance is returned every time.
     */
    override fun createView(parent: ViewGroup): View {
        (itemView.parent as ViewGroup?)?.removeView(itemView)
        return itemView
    }

    override fun bind(view: View, position: Int) {
        binder(view)
    }
}

/*
 * Passes the artwork card view's bind and click callbacks on to the row listener. It always
 * reports the card given at construction, not the item or position passed in.
 */
package com.dorsavex.modules.category.adapter

import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard
import com.milania.common.modules.artwork.ArtProductActionCallback
import com.milania.common.modules.artwork.ArtProductVM

/**
 * Tells the row's listener when its artwork card is shown and when it is tapped.
 */
class ArtworkProductCallback(
    private val listener: CategoryArtworkProductItemViewHolder.ArtworkProductListener?,
    private val card: Api_NodeUSERREC_EArtCard
) : ArtProductActionCallback {
    /**
     * A null listener makes both callbacks do nothing.
     */
    override fun onBind(item: ArtProductVM, position: Int) {
        listener?.onItemExposed(card)
    }

    override fun onClick(item: ArtProductVM, position: Int) {
        listener?.onItemClick(card)
    }
}

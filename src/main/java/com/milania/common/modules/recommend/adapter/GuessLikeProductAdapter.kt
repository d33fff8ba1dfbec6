/*
 * Adapter for a vlayout DelegateAdapter section that lists recommended art cards one per row. The
 * constructor and updateData both filter the response through toCards, keeping only art-card
 * entities. onBindViewHolder wraps each card in an ArtProductVM for an ArtProductPortraitView and
 * routes its tap to guessLikeProductItemListener with the original card.
 */
package com.milania.common.modules.recommend.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp
import com.milania.common.modules.artwork.ArtProductActionCallback
import com.milania.common.modules.artwork.ArtProductPortraitView
import com.milania.common.modules.artwork.ArtProductVM
import com.milania.common.recommend.model.RecParams
import com.milania.common.utils.ArtworkCardUtils

/**
 * The "guess you like" feed: one art product card a row, for each art card entity of the answer.
 */
class GuessLikeProductAdapter(
    private val activity: Activity,
    source: Int,
    recParams: RecParams,
    data: Api_NodeUSERREC_getGuessLikeListResp?
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Told when a card is tapped, with the card's position in this adapter.
     */
    interface ItemListener {
        /**
         * position is the adapter position after filtering, not the index in the response's entity
         * list.
         */
        fun onItemClick(card: Api_NodeUSERREC_EArtCard, position: Int)
    }

    /** The item listener under the name the detail page gives it. */
    interface GuessLikeProductItemListener : ItemListener

    /**
     * When null, card taps are not reported by this adapter.
     */
    var guessLikeProductItemListener: ItemListener? = null

    /** Stat values that the page adds to its cards' events (the product's spu id and name). */
    var extraStatParams: Map<String, String>? = null

    /** Whether the cards are asked for again after a login. */
    var autoRefreshAfterLogin = true

    /** Whether a card's "not interested" action is off. */
    var forbidDislike = false

    companion object {
        /** Source of the similar-products page opened from a product card. */
        val GUESS_LOVE_SiMILAR = "GUESS_LOVE_SIMILAR"
    }

    /**
     * Replaced wholesale by updateData, never changed in place.
     */
    private var cards: List<Api_NodeUSERREC_EArtCard> = toCards(data)

    /** Left padding of each card, in pixels. */
    var paddingLeft = 0

    /** Right padding of each card, in pixels. */
    var paddingRight = 0

    /**
     * A null response or a null entity list gives an empty list; entities of other types, and null
     * ones, are skipped. For example entities [card A, another type, card B] give [A, B], so B
     * sits at position 1.
     */
    private fun toCards(data: Api_NodeUSERREC_getGuessLikeListResp?): List<Api_NodeUSERREC_EArtCard> =
        data?.dynamicEntityList.orEmpty().mapNotNull { it.entity as? Api_NodeUSERREC_EArtCard }

    /**
     * Shows the cards of a new answer in place of the old ones.
     */
    fun updateData(data: Api_NodeUSERREC_getGuessLikeListResp?, recParams: RecParams) {
        cards = toCards(data)
        // Everything is rebound, because positions shift when the filtered list changes length.
        notifyDataSetChanged()
    }

    /**
     * One column, one card per row, in the vlayout layout.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    /**
     * viewType is ignored and every row gets a new ArtProductPortraitView; the anonymous subclass
     * is needed because ViewHolder is abstract.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ArtProductPortraitView(activity)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        // Only left and right are set, keeping the view's own top and bottom padding; this is
        // applied on each bind, so recycled views pick up changed padding values.
        holder.itemView.setPadding(paddingLeft, holder.itemView.paddingTop, paddingRight, holder.itemView.paddingBottom)
        (holder.itemView as ArtProductPortraitView).bind(
            ArtProductVM(card.id, ArtworkCardUtils.toArtProductInfo(card)), position,
            object : ArtProductActionCallback {
                override fun onBind(item: ArtProductVM, position: Int) {}

                override fun onClick(item: ArtProductVM, position: Int) {
                    // position here is the callback's own parameter, which shadows the bind
                    // position; card is the one captured at this bind.
                    guessLikeProductItemListener?.onItemClick(card, position)
                }
            }, null
        )
    }

    override fun getItemCount(): Int = cards.size
}

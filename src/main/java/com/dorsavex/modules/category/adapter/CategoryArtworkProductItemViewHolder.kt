/*
 * Binds a search result's artwork product into a row. It first sizes the title to the space the
 * underline price leaves. It then hands the converted product info and a listener wrapped with the
 * item's data to the row's root view.
 */
package com.dorsavex.modules.category.adapter

import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Product
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard
import com.dorsavex.modules.category.databinding.YitCategoryArtworkProductListItemBinding
import com.dorsavex.modules.category.databinding.YitCategoryLayoutArtProductLandscapeViewBinding
import com.milania.common.modules.artwork.ArtProductVM
import com.milania.common.utils.ArtworkCardUtils

class CategoryArtworkProductItemViewHolder(itemView: View) : ViewHolder(itemView) {

    private val binding = YitCategoryArtworkProductListItemBinding.bind(itemView)

    /**
     * Returns without touching any view when the product carries no artwork info, so the row keeps
     * what it showed before.
     */
    fun bindProduct(product: Api_NodeSEARCH_SearchFCategoryV4Product, position: Int, listener: ArtworkProductListener?) {
        val spuInfo = product.artSpuInfo ?: return

        val landscapeBinding = YitCategoryLayoutArtProductLandscapeViewBinding.bind(binding.itemRoot)

        // The title gets two lines when there is no underline price and one line when there is
        // one.
        if (spuInfo.underlinePriceStr.isNullOrEmpty()) {
            landscapeBinding.titleView.maxLines = 2
        } else {
            landscapeBinding.titleView.maxLines = 1
        }

        binding.itemRoot.bindArtProduct(
                artProductVM = ArtProductVM(spuInfo.id, ArtworkCardUtils.toArtProductInfo(spuInfo)),
                position = position,
                listener = ArtworkProductCallback(listener, spuInfo)
        )
    }

    interface ArtworkProductListener {
        fun onItemExposed(card: Api_NodeUSERREC_EArtCard)
        fun onItemClick(card: Api_NodeUSERREC_EArtCard)
    }

}

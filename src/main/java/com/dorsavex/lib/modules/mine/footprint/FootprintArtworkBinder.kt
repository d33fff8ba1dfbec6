/*
 * Renders one footprint entry as an artwork card and adds the per-row delete-mode controls. bind
 * first hides rows with no item, a zero itemProductId or no artSpuInfo. It then derives a sold-out
 * or not-on-sale status and binds the card with tracking and link callbacks. Last, it sets the
 * selection mark and delete area from the ValueItem stored at the same position in
 * footprintAdapter.itemData. Every listener is set again on each bind because row views are
 * recycled.
 */
package com.dorsavex.lib.modules.mine.footprint

import android.view.View
import com.dorsavex.lib.modules.mine.R
import com.dorsavex.lib.modules.mine.databinding.YitMineArtworkProductItemCollectionFootprintBinding
import com.dorsavex.lib.modules.mine.model.ValueItem
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.modules.artwork.ArtProductActionCallback
import com.milania.common.modules.artwork.ArtProductVM
import com.milania.common.modules.artwork.ArtStatus
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ArtworkCardUtils
import com.milania.common.utils.ClickThrottleListener

class FootprintArtworkBinder {
    companion object {

        /**
         * position must be a valid index into footprintAdapter.itemData, and that entry must be a
         * ValueItem, or the casts below throw. isDeleteMode is the adapter-wide mode, separate
         * from each item's own isDeleteMode flag.
         */
        @JvmStatic
        fun bind(
            data: FootprintItem?,
            holder: RecyclerHolder,
            isDeleteMode: Boolean,
            footprintAdapter: FootprintAdapter,
            position: Int,
            onLinkClickListener: AuctionFootprintBinder.OnLinkClickListener?,
            onLongClickListener: View.OnLongClickListener?,
            onDeleteLayoutClickListener: View.OnClickListener?,
            onDeleteListener: AuctionFootprintBinder.OnDeleteListener?,
            trackingListener: FootprintAdapter.TrackingListener?
        ) {
            val binding = YitMineArtworkProductItemCollectionFootprintBinding.bind(holder.itemView)
            if (data == null) {
                hideItem(binding)
                return
            }

            val context = binding.root.context
            val itemProductId = data.itemProductId
            val artSpuInfo = data.data.artSpuInfo
            // Either check hides the row. For example, an entry whose itemProductId is 0 is never
            // shown, even when it has card data.
            if (itemProductId == 0 || artSpuInfo == null) {
                hideItem(binding)
                return
            }

            binding.root.visibility = View.VISIBLE
            // Only a sold-out or not-on-sale artwork gets a status label, and its text comes from
            // getSaleStatusText. The activity info is cleared on the artSpuInfo object itself, so
            // it stays cleared afterwards. Artworks on sale pass a null status.
            val artProductStatus = if (ArtworkCardUtils.helper.isSoldOut(artSpuInfo) || ArtworkCardUtils.helper.isNotOnSale(artSpuInfo)) {
                artSpuInfo.activityInfo = null
                val text = ArtworkCardUtils.helper.getSaleStatusText(artSpuInfo, context)
                ArtStatus(text, AppColors.subTextColor, AppColors.soldOutBgColor)
            } else {
                null
            }
            // Unlike the collection binder, this ArtProductVM gets no spuId.
            binding.artworkView.bind(
                ArtProductVM(
                    artSpuInfo = ArtworkCardUtils.helper.toArtProductInfo(artSpuInfo),
                    tags = artSpuInfo.tagList,
                    artStatus = artProductStatus
                ), position, object : ArtProductActionCallback {
                    override fun onClick(
                        detailSimilarArtProductVM: ArtProductVM,
                        position: Int
                    ) {
                        trackingListener?.onItemClick(position, artSpuInfo.trackingEventMore)
                    }

                    override fun onBind(
                        detailSimilarArtProductVM: ArtProductVM,
                        position: Int
                    ) {
                        trackingListener?.onExpose(position, artSpuInfo.trackingEventMore)
                    }
                },
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onLinkClickListener?.onLinkClick(artSpuInfo.linkUrl)
                    }
                })
            binding.artworkView.setOnLongClickListener(onLongClickListener)

            // The select mark shows only in delete mode. Its glyph and text colour follow the
            // item's isSelect flag.
            if (isDeleteMode) {
                holder.setVisibility(R.id.tv_select_all, View.VISIBLE)
                if ((footprintAdapter.itemData[position] as ValueItem).isSelect) {
                    holder.setText(R.id.tv_select_all, "\ue918")
                    holder.setTextColor(R.id.tv_select_all, "#AD0E11")
                } else {
                    holder.setText(R.id.tv_select_all, "\ue92b")
                    holder.setTextColor(R.id.tv_select_all, "#CCCCCC")
                }
            } else {
                holder.setVisibility(R.id.tv_select_all, View.GONE)
            }
            // The delete area depends on the item's own isDeleteMode flag, not on the isDeleteMode
            // parameter, so a single row can show it while the others do not.
            holder.setVisibility(
                R.id.rl_delete_layout,
                if ((footprintAdapter.itemData[position] as ValueItem).isDeleteMode) View.VISIBLE else View.GONE
            )
            holder.itemView.findViewById<View>(R.id.rl_delete_layout)
                .setOnClickListener(object : ClickThrottleListener() {
                    override fun onSafeClick(v: View) {
                        onDeleteLayoutClickListener?.onClick(v)
                    }
                })
            holder.itemView.findViewById<View>(R.id.tv_delete)
                .setOnClickListener(object : ClickThrottleListener() {
                    override fun onSafeClick(v: View) {
                        // The delete callback receives artSpuInfo.id, not itemProductId.
                        onDeleteListener?.onDeleteClick(artSpuInfo.id)
                    }
                })
        }

        private fun hideItem(binding: YitMineArtworkProductItemCollectionFootprintBinding) {
            // INVISIBLE keeps the row's space. The empty throttled listener replaces any earlier
            // click handler, so tapping the blank row does nothing.
            binding.root.visibility = View.INVISIBLE
            binding.root.setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                }
            })
        }
    }
}

/*
 * Renders one collected artwork card into a recycled list row, and the collection list and the
 * footprint page share it. bind attaches the generated view binding to the existing item view and
 * hides the row when there is no data. Otherwise it builds an ArtProductVM and passes it to the
 * artwork view with tracking and link callbacks. The callbacks capture the caller's listeners, so
 * they are set again on every bind.
 */
package com.dorsavex.lib.modules.mine.collection.adapter

import android.view.View
import com.dorsavex.lib.modules.mine.databinding.YitMineArtworkProductItemCollectionFootprintBinding
import com.dorsavex.lib.modules.mine.footprint.AuctionFootprintBinder
import com.dorsavex.lib.modules.mine.footprint.FootprintAdapter
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERCOLLECT_EArtCard
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.modules.artwork.ArtProductActionCallback
import com.milania.common.modules.artwork.ArtProductVM
import com.milania.common.modules.artwork.ArtStatus
import com.milania.common.utils.ArtworkCardUtils
import com.milania.common.utils.ClickThrottleListener

/**
 * 收藏列表作品Cell组件渲染
 * 收藏列表和足迹页面复用同一个组件
 */
class CollectionArtworkBinder {
    companion object {

        /**
         * A null data hides the row instead of binding it; position goes to the artwork view, and
         * the tracking callbacks pass on the position they receive.
         */
        @JvmStatic
        fun bind(
            data: Api_NodeUSERCOLLECT_EArtCard?,
            holder: RecyclerHolder,
            position: Int,
            artProductStatus: ArtStatus?,
            onLinkClickListener: AuctionFootprintBinder.OnLinkClickListener?,
            onLongClickListener: View.OnLongClickListener?,
            trackingListener: FootprintAdapter.TrackingListener?
        ) {
            val binding = YitMineArtworkProductItemCollectionFootprintBinding.bind(holder.itemView)
            if (data == null) {
                hideItem(binding)
                return
            }
            // Visibility must be restored here because hideItem may have made this recycled row
            // invisible on an earlier bind.
            binding.root.visibility = View.VISIBLE
            // 有状态文案时不展示活动信息
            val artProductStatusTemp = if (artProductStatus?.text?.isNotEmpty() == true) {
                // Clearing changes the data object itself, so its activity info stays cleared for
                // later binds of the same item. A null status, or one with empty text, leaves it
                // untouched.
                data.activityInfo = null
                artProductStatus
            } else {
                artProductStatus
            }
            binding.artworkView.bind(
                ArtProductVM(
                    spuId = data.id,
                    artSpuInfo = ArtworkCardUtils.helper.toArtProductInfo(data),
                    tags = data.tagList,
                    artStatus = artProductStatusTemp
                ), position, object : ArtProductActionCallback {
                    override fun onClick(
                        detailSimilarArtProductVM: ArtProductVM,
                        position: Int
                    ) {
                        trackingListener?.onItemClick(position, data.trackingEventMore)
                    }

                    override fun onBind(
                        detailSimilarArtProductVM: ArtProductVM,
                        position: Int
                    ) {
                        trackingListener?.onExpose(position, data.trackingEventMore)
                    }
                },object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        onLinkClickListener?.onLinkClick(data.linkUrl)
                    }
                }
            )
            // This replaces any long-click handler left from the item previously shown in this
            // view; a null listener leaves none.
            binding.artworkView.setOnLongClickListener(onLongClickListener)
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

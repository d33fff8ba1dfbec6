/*
 * Drives a banner carousel with an optional video page at adapter position 0 followed by one image
 * page per URL in dataList. getItemViewType marks the video slot as type 0, createItemView hands
 * back the shared videoView for it and a new full-size FIT_CENTER ImageView otherwise, and
 * onBindViewHolder loads the resized image at the shifted index. A click on any page sends an
 * analytics event and opens a preview page with all image URLs, the video URL and the clicked
 * position.
 */
package com.dorsavex.modules.social.art.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtProductDetailResponse
import com.milania.common.adapter.RecyclerSingleAdapter
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.image.ImageLoader
import com.milania.common.image.ProductBannerPreviewVO
import com.milania.common.utils.SAStat
import com.milania.common.utils.UrlUtil
import com.milania.navigator.Navigator
import com.milania.utils.GsonUtil

class ArtProductBannerAdapter(context: Context,
                              dataList: List<String>,
                              private val productDetail: Api_NodeSOCIAL_GetArtProductDetailResponse,
                              private val videoView: ArtBannerVideoView?,
                              private val width: Int, private val height: Int)
    : RecyclerSingleAdapter<String>(context) {

    /**
     * Fills the base adapter's itemData before any binding reads it.
     */
    init {
        setItemData(dataList)
    }

    override fun getItemCount(): Int {
        // The video adds one slot: three URLs with a video give four items.
        return if (videoView != null) super.getItemCount() + 1 else super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is returned only when videoView exists, so createItemView can rely on it being
        // non-null.
        return if (videoView != null && position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        // The video page is set up once in createItemView and needs no per-position binding.
        if (videoView != null && position == 0) return

        // the video, when present, takes the first position
        val index = if (videoView == null) position else position - 1

        val imageView = holder.getItemView() as ImageView
        ImageLoader.loadImageSafe(imageView, UrlUtil.getResizedImageUrl(itemData[index], width, height))
        imageView.setOnClickListener { v ->
            onBannerClick(v, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        return if (viewType == 0) {
            // The same videoView instance is returned, which works because only position 0 ever
            // gets type 0.
            videoView!!.apply {
                bindView()
                setOnClickListener { onBannerClick(it, 0); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
            }
        } else {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView
        }
    }

    private fun onBannerClick(view: View, position: Int) {
        // Missing detail fields are sent as the text null, since toString on a null value yields
        // that.
        SAStat.trackClick(view, "e_68202103121535", SAStat.EventMore.build()
                .putKv("community_spu_id", productDetail.productDetailInformation?.spuId.toString())
                .putKv("community_spu_name", productDetail.productDetailInformation?.name.toString())
                .putKv("user_id", productDetail.productDetailInformation?.authorInfo?.id.toString())
                .putKv("user_name", productDetail.productDetailInformation?.authorInfo?.nickname.toString())
                .putKv("position", position.toString()))

        // Empty when there is no video, otherwise one entry that may itself be null.
        val videoData = ArrayList<String?>()
        videoView?.let {
            videoData.add(it.getVideoUrl())
        }

        val builder = Navigator.newRequest("https://h5app.example/apponly_product_banner_preview.html")
        builder.withShared("PRODUCT_BANNER_PREVIEW_KEY_IMAGE_VIDEO_CONTENT", ProductBannerPreviewVO(GsonUtil.toJson(itemData), GsonUtil.toJson(videoData)))
        // This is the adapter position, so with a video the first image arrives as 1.
        builder.withInt("position", position)
        builder.withBoolean("mute", false)
        builder.withBoolean("enableSaving", false)
        builder.navigate(context)
    }

}

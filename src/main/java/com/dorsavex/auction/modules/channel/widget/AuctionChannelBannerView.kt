/*
 * Shows a horizontal row of banner images. Each banner's width comes from the display width minus
 * the scroll container's side margins, divided by at most four. setBanners rebuilds the row on
 * each call. With more than four banners the row overflows and can scroll, and
 * IndicatorScrollListener moves an indicator by reweighting two spacer views on either side of it.
 * Each image reports exposure when it is built. It reports a click through a throttled listener
 * and then navigates to its link.
 */
package com.dorsavex.auction.modules.channel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dorsavex.auction.databinding.YitAuctionChannelAdapterLayoutBannerBinding
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionPositionBanners
import com.milania.common.image.ImageLoader
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.common.widgets.IconSliderBannerIndicator
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils

class AuctionChannelBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated unattached and added once in init.
     */
    private val binding: YitAuctionChannelAdapterLayoutBannerBinding = YitAuctionChannelAdapterLayoutBannerBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun setBanners(banners: List<Api_NodeAUCTIONCLIENT_AuctionPositionBanners>, callback: AuctionChannelBannerListener) {
        val wholeWidth = DisplayUtils.getDisplayWidth()
        val superParam = binding.isbiChannelBanner.layoutParams as MarginLayoutParams
        // For example, a 1080px display with 30px start and end margins leaves 1020px.
        val innerWidth = wholeWidth - superParam.marginStart - superParam.marginEnd
        // Clearing the row first keeps repeated calls from stacking old banners.
        binding.llChannelBanner.removeAllViews()
        val len = banners.size
        if (len <= 4) {
            // With three banners in 1020px, each image is 340px wide. With an empty list the
            // double division gives infinity, which converts to Int.MAX_VALUE, but the loop adds
            // no views.
            val itemWidth = (innerWidth.toDouble() / banners.size).toInt()
            for ((pos, banner) in banners.withIndex()) {
                binding.llChannelBanner.addView(createBannerView(banner, itemWidth, pos, callback))
            }
            binding.llChannelBannerIndicator.visibility = View.GONE

        } else {
            // Four banners fill the visible width (255px each in 1020px), and the rest extend past
            // it.
            val itemWidth = (innerWidth.toDouble() / 4).toInt()
            for ((pos, banner) in banners.withIndex()) {
                binding.llChannelBanner.addView(createBannerView(banner, itemWidth, pos, callback))
            }
            binding.llChannelBannerIndicator.visibility = View.VISIBLE
            // This is the width of the banners beyond the first four. For example, six banners at
            // 255px give 510px, which is used as the full range of the indicator's travel.
            val indicatorW = itemWidth * (banners.size - 4)
            binding.isbiChannelBanner.setScrollListener(IndicatorScrollListener(indicatorW))
        }
    }

    private fun createBannerView(banner: Api_NodeAUCTIONCLIENT_AuctionPositionBanners, itemWidth: Int, pos: Int, callback: AuctionChannelBannerListener): View {
        val bannerViewAdapter = AppCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, DensityUtils.dipToPx(85f))
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // Exposure is reported as soon as the view is built, before its image loads, and always
        // with index 0.
        callback.onBannerExposed(banner, 0)
        ImageLoader.loadImageSafe(bannerViewAdapter, banner.imgUrl)
        bannerViewAdapter.setOnClickListener(BannerClickListener(callback, banner, pos))
        return bannerViewAdapter
    }

    /**
     * The left spacer's weight is x and the right spacer's weight is indicatorOffset - x. At x = 0
     * the indicator sits at the left, and at x = 510 with an offset of 510 it sits at the right.
     * Both changes are posted, so they run later on the UI thread rather than inside the scroll
     * callback.
     */
    private inner class IndicatorScrollListener internal constructor(private val indicatorOffset: Int) : IconSliderBannerIndicator.ScrollListener {
        override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
            // 通过左右占位 View 的权重移动指示器
            binding.vIndicatorLeft.post(object : Runnable {
                override fun run() {
                    val params = binding.vIndicatorLeft.layoutParams as LinearLayout.LayoutParams
                    params.weight = x.toFloat()
                    binding.vIndicatorLeft.layoutParams = params
                }
            })
            binding.vIndicatorRight.post(object : Runnable {
                override fun run() {
                    val params = binding.vIndicatorRight.layoutParams as LinearLayout.LayoutParams
                    params.weight = (indicatorOffset - x).toFloat()
                    binding.vIndicatorRight.layoutParams = params
                }
            })
        }
    }

    /**
     * The callback receives the click with the banner's list index before navigation starts.
     */
    class BannerClickListener(private val callback: AuctionChannelBannerListener, private val banner: Api_NodeAUCTIONCLIENT_AuctionPositionBanners, private val position: Int) : ClickThrottleListener() {
        override fun onSafeClick(v: View) {
            callback.onBannerClicked(banner, position)
            Navigator.newRequest(banner.link).navigate(v.context)
        }
    }
}

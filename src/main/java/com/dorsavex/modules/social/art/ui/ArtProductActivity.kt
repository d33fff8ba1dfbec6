/*
 * Drives the art product page. onCreate looks up the views, asks ArtDetailLoader for the product
 * using the injected productId and customizedNftId, then binds the answer in one pass or closes
 * the page on failure. A section without data hides itself or keeps its layout default. The banner
 * video reports itself through ArtVideoCallback, and the lifecycle methods pause, resume and stop
 * the video that reported last.
 */
package com.dorsavex.modules.social.art.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.art.model.ArtProductData
import app.social.art.ArtDetailLoader
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtProductDetailResponse
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.social.R
import com.dorsavex.modules.social.art.widget.ArtBannerVideoView
import com.dorsavex.modules.social.art.widget.ArtProductAdviserPopupView
import com.dorsavex.modules.social.art.widget.ArtProductBannerAdapter
import com.dorsavex.modules.social.art.widget.ArtProductBodyFoldView
import com.dorsavex.modules.social.art.widget.ArtProductBuyView
import com.dorsavex.modules.social.art.widget.ArtRecommendView
import com.dorsavex.modules.social.art.widget.ArtVideoCallback
import com.dorsavex.modules.social.art.widget.ArtVideoView
import com.milania.common.base.BaseActivity
import com.milania.common.utils.ToastUtils
import com.milania.utils.DisplayUtils
import com.milania.utils.app.NetworkUtils2

/**
 * An art product: its banner (the video first, then the images), its name, the estimated price that
 * opens its promotions in [ArtDiscountActivity], purchase records,
 * the folded body of its descriptions and the
 * adviser card and the recommended products, as [ArtDetailLoader] loads them. A failed load says why and closes the page.
 */
class ArtProductActivity : BaseActivity(), ArtVideoCallback {

    /**
     * Filled by ArtProductActivity$$AutowiredInjector from the productId extra.
     */
    @JvmField
    var productId: Int = 0

    @JvmField
    var customizedNftId: String? = null

    private lateinit var nameText: TextView
    private lateinit var buyView: ArtProductBuyView
    private lateinit var bodyFoldView: ArtProductBodyFoldView
    private lateinit var adviserView: ArtProductAdviserPopupView
    /**
     * The video that reported an event last; it is stopped in onDestroy.
     */
    private var videoView: ArtVideoView? = null
    /**
     * Set in onPause only when that video was playing, then cleared in onResume after resuming it.
     */
    private var pausedVideo: ArtVideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_art_product)
        nameText = findViewById(R.id.tv_art_product_name)
        buyView = findViewById(R.id.wgt_art_product_buy)
        bodyFoldView = findViewById(R.id.wgt_art_product_body_fold)
        adviserView = findViewById(R.id.wgt_art_product_adviser)
        // There is no retry: a failure shows the message and closes the page.
        ArtDetailLoader.requestProductDetail(productId, customizedNftId, object : EmptyCallback<ArtProductData>() {
            override fun onSuccess(data: ArtProductData) {
                bind(data)
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsgApp(simpleMsg)
                finish()
            }
        })
    }

    private fun bind(data: ArtProductData) {
        val detail = data.mProductDetail?.productDetailInformation ?: return
        // The !! holds because the line above returned unless mProductDetail and its detail were
        // both non-null.
        bindBanner(data.mProductDetail!!)
        nameText.text = detail.name
        // With no promotions, the discount label keeps its layout visibility and gets no click
        // handler.
        val promotions = detail.promotionDetailList.orEmpty()
        if (promotions.isNotEmpty()) {
            val discountText = findViewById<TextView>(R.id.tv_art_product_discount_label)
            // For example, estimatedPrice "99" with isRangePrice true puts "99起" in the label; a
            // null price leaves only the fixed text around it.
            discountText.text = "预估到手价 ${detail.estimatedPrice.orEmpty()}${if (detail.isRangePrice) "起" else ""}  优惠明细"
            discountText.visibility = View.VISIBLE
            discountText.setOnClickListener {
                ArtDiscountActivity.start(this, detail.estimatedPrice, detail.isRangePrice, detail.couponLink, detail.vipLevel, promotions)
            }
        }
        val record = detail.salesRecord
        // A null sales record hides the buy view entirely.
        if (record == null) {
            buyView.visibility = View.GONE
        } else {
            buyView.bindRecord(record)
        }
        // A null or empty body hides the fold view.
        val body = data.mProductBody.orEmpty()
        if (body.isEmpty()) {
            bodyFoldView.visibility = View.GONE
        } else {
            // the fold is as tall as the room left under the name, in dp
            bodyFoldView.bind(detail, body, DisplayUtils.px2dp(nameText.height.toFloat()))
        }
        // The adviser view is always bound and receives only the detail.
        adviserView.bind(detail)
        val recommendLayout = findViewById<ViewGroup>(R.id.ll_art_product_recommend)
        // Recommend views are appended in list order with their index, and each one gets the same
        // detail.
        data.mRecommendList.orEmpty().forEachIndexed { position, product ->
            recommendLayout.addView(ArtRecommendView(this).apply {
                bind(product, position)
                setProductDetail(detail)
            })
        }
    }

    /** A square banner as wide as the screen; shown only with images or a video. */
    private fun bindBanner(productDetail: Api_NodeSOCIAL_GetArtProductDetailResponse) {
        // The same guard as in bind; a null detail leaves the banner in its layout state.
        val detail = productDetail.productDetailInformation ?: return
        val images = detail.imageList.orEmpty()
        // A video with a null or empty URL counts as no video.
        val video = detail.videoInfo?.takeUnless { it.videoUrl.isNullOrEmpty() }
        // With neither images nor a video, the banner keeps its layout visibility.
        if (images.isEmpty() && video == null) return
        // Only a real video gets a video view, which registers this activity as its callback so
        // the lifecycle methods can control it.
        val bannerVideo = video?.let { ArtBannerVideoView(this, it).apply { videoCallback = this@ArtProductActivity } }
        val width = DisplayUtils.getDisplayWidth()
        val banner = findViewById<ViewPager2>(R.id.vp_art_product_banner)
        // The height equals the display width, so the banner is square: a 1080-pixel-wide display
        // gives 1080 by 1080, and the adapter gets the same size.
        banner.layoutParams.height = width
        banner.adapter = ArtProductBannerAdapter(this, images, productDetail, bannerVideo, width, width)
        banner.visibility = View.VISIBLE
    }

    override fun onVideoEvent(videoPlayer: ArtVideoView) {
        onVideoEvent(videoPlayer, NetworkUtils2.getActiveNetworkType(this) == 1)
    }

    /** The page pauses, resumes and stops the video that was set up last. */
    override fun onVideoEvent(videoPlayer: ArtVideoView, isWifi: Boolean) {
        // Only the player that reported last is tracked.
        videoView = videoPlayer
    }

    override fun onPause() {
        // only a video that was playing plays on when the page comes back
        pausedVideo = videoView?.takeIf { it.isPlaying() }
        pausedVideo?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only a video that onPause paused, then clears it, so a later onResume does
        // nothing unless onPause paused one again.
        pausedVideo?.resume()
        pausedVideo = null
    }

    override fun onDestroy() {
        // Stops the tracked video before super.onDestroy tears the activity down.
        videoView?.stop()
        super.onDestroy()
    }

    /** Unfolds the whole body. */
    fun expandBody() {
        // Swaps the fold's fixed content height for WRAP_CONTENT and hides the expand-all row and
        // the shadow, then requests layout so the new height applies.
        bodyFoldView.findViewById<View>(R.id.rv_art_product_body_fold_content).layoutParams.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
        bodyFoldView.findViewById<View>(R.id.ll_art_product_body_fold_all).visibility = View.GONE
        bodyFoldView.findViewById<View>(R.id.v_art_product_body_fold_shadow).visibility = View.GONE
        bodyFoldView.requestLayout()
    }
}

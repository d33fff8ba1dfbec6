/*
 * Renders the head of a long article as a cover image, a pay prompt or an inline video player,
 * chosen by bindPostDetail from the post's purchase status and video data. Unpaid posts get the
 * cover plus a pay bar sized to the cover's ratio. Paid posts with video play at once on Wi-Fi, or
 * else show the cover with a size label and a tap-to-play button. Posts without video show a cover
 * that opens a preview when tapped. startVideo records videoData, and the pause, resume, stop, key
 * and resize methods act on the player only after that. stopVideo stores whether playback was
 * running, which pauseVideo then checks.
 */
package com.dorsavex.modules.social.article.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.module.social.article.common.util.formatFileSize
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_VideoData
import com.dorsavex.module.social.R
import com.dorsavex.modules.social.article.ui.LongArticleActivity
import com.milania.common.base.BaseActivity
import com.milania.common.image.ImageLoader
import com.milania.common.image.ProductBannerPreviewVO
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.SAStat
import com.milania.common.utils.ToastUtils
import com.milania.common.widgets.ScaleImageView
import com.milania.common.widgets.video.VideoSource
import com.milania.common.widgets.video.YtVideoView
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils
import com.milania.utils.GsonUtil
import com.milania.utils.app.NetworkUtils2

class LongArticleCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Public, so the hosting screen can reach the player directly.
     */
    lateinit var mWgtVideo: YtVideoView
    private lateinit var playContainer: LinearLayout
    private lateinit var sizeText: TextView
    private lateinit var unitText: TextView
    private lateinit var coverImage: ScaleImageView
    private lateinit var payContainer: LinearLayout
    private lateinit var payText: TextView

    /**
     * Starts true and is overwritten by stopVideo with the player's playing state, so pauseVideo
     * pauses only if playback was running at the last stop.
     */
    private var autoPlay = true

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.wgt_social_long_article_cover, this, true)

        mWgtVideo = findViewById(R.id.wgt_article_cover_video)
        playContainer = findViewById(R.id.ll_article_cover_play)
        sizeText = findViewById(R.id.tv_article_cover_size)
        unitText = findViewById(R.id.tv_article_cover_unit)

        coverImage = findViewById(R.id.iv_article_cover_image)

        payContainer = findViewById(R.id.ll_article_cover_pay)
        payText = findViewById(R.id.tv_article_cover_pay)
    }

    /**
     * Null until startVideo runs; the control methods below treat non-null as meaning the player
     * has been set up.
     */
    private var videoData: Api_NodeSOCIALPOST_VideoData? = null

    @SuppressLint("SetTextI18n")
    fun bindPostDetail(postDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2) {
        val articleId = postDetail.id.toString()
        // Only the exact string "NOT_PAID" takes this branch; any other status, null included, is
        // treated as paid.
        if (postDetail.purchaseStatus == "NOT_PAID") {
            mWgtVideo.visibility = View.GONE
            // Fallback ratio used for the pay bar when there is no cover; with a display width of
            // 1080 the bar is 1080 * 0.56 = 604.8, truncated to 604 px tall.
            var ratio = 0.56f
            if (postDetail.coverImage != null) {
                postDetail.coverImage.let {
                    val height = it.height
                    val width = it.width
                    showCover(it.url, width, height, false)
                    // The cover's own height over width; an 800 by 1200 (height by width) image
                    // gives about 0.667.
                    ratio = height * 1.0f / width
                }
            } else
                coverImage.visibility = android.view.View.GONE
            if (postDetail.paymentInfo != null)
                showPayBar(postDetail, ratio)
            else
                payContainer.visibility = GONE
        } else {
            payContainer.visibility = GONE
            val videoList = postDetail.coverVideo?.videoDataList
            // Needs both the flag and a non-empty list; only the first entry is ever played.
            if (postDetail.hasVideo && !videoList.isNullOrEmpty()) {
                val videoData = videoList[0]
                // 1 is Wi-Fi
                if (NetworkUtils2.getActiveNetworkType(context) == 1) {
                    startVideo(videoData)
                } else {
                    // The cover is sized with the video's dimensions rather than the image's, so
                    // it takes the same space the player will.
                    showCover(postDetail.coverImage?.url,
                            videoData.width,
                            videoData.height,
                            false)
                    playContainer.visibility = android.view.View.VISIBLE
                    sizeText.text = videoData.videoSize.formatFileSize()
                    // The tap hides the button and starts playback; startVideo also hides the
                    // cover.
                    playContainer.setOnClickListener {
                        playContainer.visibility = android.view.View.GONE
                        startVideo(videoData)
                    }
                    // Shown on every bind that lands in this branch, not once per session.
                    ToastUtils.showToastApp("正在使用非WiFi网络，播放将产生流量费用")
                }
            } else {
                // Without video the cover opens a preview when tapped; with no cover image the
                // whole view is hidden, because the trailing let runs on the view itself.
                postDetail.coverImage?.let {
                    showCover(it.url, it.width, it.height, true)
                    playContainer.visibility = android.view.View.GONE
                } ?: let { visibility = View.GONE }
            }
        }
    }


    fun pauseVideo() {
        if (videoData != null && autoPlay)
            mWgtVideo.pause()
    }

    /**
     * Returns false before a video starts, so the caller can handle the key itself.
     */
    fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (videoData != null)
            return mWgtVideo.onKeyDown(keyCode, event)
        return false
    }

    fun resumeVideo() {
        if (videoData != null)
            mWgtVideo.resume()
    }

    fun stopVideo() {
        if (videoData != null) {
            // Read before stop, because after stopping the player would no longer report playing.
            autoPlay = mWgtVideo.isPlaying()
            mWgtVideo.stop()
        }
    }

    /**
     * Reapplies the stored video's ratio to the current display width, for example after that
     * width changes.
     */
    fun refreshVideoSize() {
        videoData?.let {
            setVideoSize(it.width, it.height)
        }
    }

    private fun startVideo(videoData: Api_NodeSOCIALPOST_VideoData) {
        this.videoData = videoData
        val source = VideoSource()
        source.isMute = false
        source.url = videoData.videoUrl
        source.height = videoData.height
        source.width = videoData.width
        // Sizes the player before it is shown and set up, so it appears at the final height.
        setVideoSize(videoData.width, videoData.height)
        mWgtVideo.visibility = android.view.View.VISIBLE
        mWgtVideo.setShowToolbar(true)
        mWgtVideo.setShareVisibility(android.view.View.VISIBLE)
        mWgtVideo.setUp(source, true, false)
        playContainer.visibility = android.view.View.GONE
        coverImage.visibility = android.view.View.GONE
    }

    private fun showCover(url: String?, width: Int, height: Int, enablePreview: Boolean) {
        mWgtVideo.visibility = android.view.View.GONE
        coverImage.visibility = android.view.View.VISIBLE
        // Height over width when both are positive, otherwise 0.56; a 1080 wide, 1920 high image
        // gives about 1.78.
        if (height > 0 && width > 0) {
            coverImage.setScaleRatio(height * 1.0f / width)
        } else {
            coverImage.setScaleRatio(0.56f)
        }
        ImageLoader.loadImageSafe(coverImage, url)
        // The listener is replaced on every call, so a preview listener from an earlier bind is
        // cleared when preview is off.
        if (enablePreview)
            coverImage.setOnClickListener {
                // A null or empty url makes the tap do nothing.
                if (url.isNullOrEmpty()) return@setOnClickListener
                Navigator.newRequest("https://h5app.example/apponly_product_banner_preview.html").apply {
                    // The preview page receives a JSON list holding the single cover url.
                    withShared("PRODUCT_BANNER_PREVIEW_KEY_IMAGE_VIDEO_CONTENT",
                            ProductBannerPreviewVO(GsonUtil.toJson(listOf(url)))
                    )
                    // disable 保存图片按钮
                    withBoolean("enableSaving", false)
                    navigate(context)
                }
            }
        else
            coverImage.setOnClickListener(null)
    }

    @SuppressLint("SetTextI18n")
    private fun showPayBar(postDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2, ratio: Float) {
        // The bar spans the display width and takes the cover's height at that width, so it covers
        // the same area as the image.
        payContainer.layoutParams.width = DisplayUtils.getDisplayWidth()
        payContainer.layoutParams.height = (DisplayUtils.getDisplayWidth() * ratio).toInt()
        // The price comes in cents and is formatted by formatCents before the label text is
        // appended.
        payText.text = NumberFormatUtils.formatCents(postDetail.paymentInfo.price) + "元立即观看"
        payText.setOnClickListener {
            SAStat.trackClick(it.context as? BaseActivity, "e_60138", SAStat.EventMore.build()
                    .putKv("content_id", postDetail.id.toString())
                    .putKv("user_id", postDetail.userInfo?.id.toString())
                    .putKv("status", payText.text.toString()))
            (context as? LongArticleActivity)?.startPurchase()
        }
        payContainer.visibility = VISIBLE
    }

    fun setVideoSize(width: Int, height: Int) {
        // A zero width gives 0 and the layout is left unchanged. A video 1280 wide and 720 high on
        // a 1080 wide display gets 0.5625 * 1080 = 607.5, truncated to 607 px; only the height is
        // set.
        val wh = if (width != 0) height * 1f / width else 0f
        if (wh != 0f) {
            mWgtVideo.layoutParams.height = (DisplayUtils.getDisplayWidth() * wh).toInt()
            mWgtVideo.requestLayout()
        }
    }
}

/*
 * Shows one art product recommendation card in a vertical LinearLayout. bind fills the thumbnail,
 * the title with icon spans, spec and supplier or a sales count, the price row, the activity
 * countdown strip or the rank strip, and the share strip, all from one product info object.
 * setArtDetail, setPostDetail and setProductDetail record the surrounding page. The root click
 * checks those in that order to pick which event SAStat receives, then navigates to the product's
 * page link. The countdown runs only while a hidden WindowStateView child reports the card
 * visible. When the countdown runs out, it changes activityStatus on the shared productInfo and
 * calls bind again.
 */
package com.dorsavex.modules.social.art.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductDetail
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtShowroomDetailsResponse
import com.dorsavex.module.social.R
import com.milania.common.helper.share.ShareHelper
import com.milania.common.image.ImageLoader
import com.milania.common.image.TagTextHelper
import com.milania.common.utils.ImageRatioUtils
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.ProductLabelUtils
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.SAStat
import com.milania.common.widgets.ScaleImageView
import com.milania.common.widgets.WindowStateView
import com.milania.common.widgets.countdown.CountDownTime
import com.milania.navigator.Navigator
import com.milania.navigator.util.UrlUtil
import com.milania.utils.DateUtil
import com.milania.utils.StringUtils

class ArtRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    private val thumbView: ScaleImageView
    private val titleView: TextView
    private val specView: TextView
    private val supplierView: TextView
    private val priceLayout: LinearLayout
    private val priceDotView: View
    private val priceView: TextView
    private val priceDeleteView: TextView
    private val saleView: TextView
    private val limitLayout: LinearLayout
    private val limitLabelLayout: FrameLayout
    private val limitLabelView: ImageView
    private val limitView: TextView

    private val rankLayout: LinearLayout
    private val rankView: TextView

    private val shareLayout: LinearLayout
    private val shareView: TextView

    private val windowStateView: WindowStateView

    /**
     * Set through setArtDetail; the root click checks it first, so when it is non-null
     * productDetail and postDetail never choose the click event.
     */
    private var artDetail: Api_NodeSOCIAL_GetArtShowroomDetailsResponse? = null
    private var postDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2? = null
    /**
     * Checked second by the root click, so it is used only when artDetail is null.
     */
    private var productDetail: Api_NodeSOCIAL_ArtProductDetail? = null
    /**
     * Assigned only by bind, so it is null before the first bind. The countdown code also changes
     * its activityInfo.activityStatus in place.
     */
    private var productInfo: Api_NodeSOCIAL_ArtProductInfo? = null
    /**
     * List position given to bind; it is sent as a string in the click and exposure events.
     */
    private var position: Int = 0

    /**
     * Holds the one timer that may be ticking. startCountdown always cancels it before making a
     * new one, so two timers never update limitView at once.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // attachToRoot is true, so the layout's children go straight into this LinearLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.wgt_social_art_recommend, this, true)
        thumbView = findViewById(R.id.iv_art_recommend_thumb)
        titleView = findViewById(R.id.tv_art_recommend_title)
        specView = findViewById(R.id.tv_art_recommend_spec)
        supplierView = findViewById(R.id.tv_art_recommend_supplier)
        priceLayout = findViewById(R.id.ll_art_recommend_price)
        priceDotView = findViewById(R.id.v_art_recommend_price_dot)
        priceView = findViewById(R.id.tv_art_recommend_price)
        priceDeleteView = findViewById(R.id.tv_art_recommend_price_delete)
        saleView = findViewById(R.id.tv_art_recommend_sale)
        limitLayout = findViewById(R.id.ll_art_recommend_limit)
        limitLabelLayout = findViewById(R.id.fl_art_recommend_limit_label)
        limitLabelView = findViewById(R.id.iv_art_recommend_limit_label)
        limitView = findViewById(R.id.tv_art_recommend_limit)

        rankLayout = findViewById(R.id.ll_art_recommend_rank)
        rankView = findViewById(R.id.tv_art_recommend_rank)

        shareLayout = findViewById(R.id.ll_art_recommend_share)
        shareView = findViewById(R.id.tv_art_recommend_share)

        // Built in code rather than taken from the layout; it is added last with zero size, so it
        // only tracks window visibility and takes no space.
        windowStateView = WindowStateView(context)

        // The root click does nothing until bind has run. Otherwise exactly one click event is
        // sent, picked by which context field is non-null, and then the page opens.
        setOnClickListener {
            if (productInfo == null) return@setOnClickListener
            if (artDetail != null) {
                SAStat.trackClick(this@ArtRecommendView, "e_68202102221106", SAStat.EventMore.build()
                        .putKv("community_spu_id", productInfo!!.id.toString())
                        .putKv("community_spu_name", productInfo!!.productName)
                        .putKv("content_id", artDetail!!.id.toString())
                        .putKv("content_name", artDetail!!.title)
                        .putKv("user_id", artDetail!!.userInfo?.id.toString())
                        .putKv("user_name", artDetail!!.userInfo?.nickname.toString())
                        .putKv("position", position.toString()))
            } else if (productDetail != null)
                // Used when the card sits under a product detail; it also sends productInfo's
                // traceId, expId and recallId.
                SAStat.trackClick(this@ArtRecommendView, "e_68202102221118", SAStat.EventMore.build()
                        .putKv("community_spu_id", productInfo!!.id.toString())
                        .putKv("community_spu_name", productInfo!!.productName)
                        .putKv("user_id", productDetail!!.authorInfo?.id.toString())
                        .putKv("user_name", productDetail!!.authorInfo?.nickname.toString())
                        .putKv("position", position.toString())
                        .putKv("trace_id", productInfo?.traceId.toString())
                        .putKv("exp_id", productInfo?.expId.toString())
                        .putKv("recallId", productInfo?.recallId.toString()))
            else if (postDetail != null)
                SAStat.trackClick(this@ArtRecommendView, "e_68202103121520", SAStat.EventMore.build()
                        .putKv("community_spu_id", productInfo!!.id.toString())
                        .putKv("community_spu_name", productInfo!!.productName)
                        .putKv("content_id", postDetail!!.id.toString())
                        .putKv("content_name", postDetail!!.title)
                        .putKv("user_id", postDetail!!.userInfo?.id.toString())
                        .putKv("user_name", postDetail!!.userInfo?.nickname.toString())
                        .putKv("content_type", postDetail!!.postSection)
                        .putKv("position", position.toString()))
            else
                SAStat.trackClick(this@ArtRecommendView, "e_68202110271205", SAStat.EventMore.build().withVid(productInfo!!._vid))


            // Navigation happens after whichever event was sent. pageLink is passed as it is,
            // while the share click normalizes it first.
            Navigator.build(productInfo!!.pageLink).apply {
                navigate(it.context)
            }

        }
        // The work is done in onSafeClick. It needs productInfo with a non-empty rankInfos and a
        // non-null first entry. Only the first entry's link is opened, which is the same entry
        // whose introduction bind shows.
        rankLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                if (productInfo == null || productInfo?.rankInfos.isNullOrEmpty() || productInfo?.rankInfos!![0] == null) return

                SAStat.trackClick(this@ArtRecommendView, "e_68202108041222", SAStat.EventMore.build()
                        .putKv("community_spu_id", productInfo!!.id.toString())
                        .putKv("community_spu_name", productInfo!!.productName)
                        .putKv("user_id", productInfo!!.artisanInfo?.id.toString())
                        .putKv("user_name", productInfo!!.artisanInfo?.nickname.toString())
                        .putKv("position", position.toString()))
                Navigator.navigate(v.context, productInfo!!.rankInfos[0].link)

            }
        })
        // Share needs a non-empty pageLink. The normalized link goes to
        // ShareHelper.fetchShareLink, and PageLinkCallback opens the share sheet once a link comes
        // back.
        shareLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                if (productInfo == null || productInfo?.pageLink.isNullOrEmpty()) return
                SAStat.trackClick(this@ArtRecommendView, "e_68202109021625", SAStat.EventMore.build()
                        .putKv("community_spu_id", productInfo?.id.toString())
                        .putKv("community_spu_name", productInfo?.productName)
                        .putKv("position", position.toString())
                )
                ShareHelper.fetchShareLink(UrlUtil.normalizeUrl(productInfo!!.pageLink), PageLinkCallback(v))

            }
        })

        // Run the activity countdown only while the view is visible in the window
        windowStateView.setOnViewVisibilityChangeListener(object : WindowStateView.VisibilityChangeListener {
            // startCountdown returns early when the limit strip is hidden, so on a card without an
            // activity, becoming visible only cancels any old timer.
            override fun onVisible() {
                startCountdown()
            }

            override fun onInvisible() {
                // Stops ticking off screen. The timer reference stays, and the next startCountdown
                // cancels it again without harm.
                cancelCountdown()
            }
        })

        // LayoutParams(0, 0) keeps the tracker invisible in the layout while it is still attached
        // to the window.
        addView(windowStateView,LayoutParams(0,0))
    }

    /**
     * Keeps the clicked view so that a context is at hand when the share link arrives; null is
     * passed as the third share argument.
     */
    private class PageLinkCallback(private val view: View) : ShareHelper.OnShareLinkListener {
        override fun onShareLink(url: String) {
            ShareHelper.share(view.context, url, null)
        }
    }


    /**
     * Only stores the value, and unlike the other two context setters it sends no exposure event.
     */
    fun setArtDetail(artDetail: Api_NodeSOCIAL_GetArtShowroomDetailsResponse) {
        this.artDetail = artDetail
    }

    fun setPostDetail(postDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2) {
        this.postDetail = postDetail
        // The exposure is sent at once using the current productInfo. If this runs before bind,
        // productInfo?.id.toString() sends the text "null" for the product id and name.
        SAStat.trackExposure(this@ArtRecommendView, "e_68202103121519", SAStat.EventMore.build()
                .putKv("community_spu_id", productInfo?.id.toString())
                .putKv("community_spu_name", productInfo?.productName.toString())
                .putKv("content_id", this.postDetail?.id.toString())
                .putKv("content_name", this.postDetail?.title.toString())
                .putKv("user_id", this.postDetail?.userInfo?.id.toString())
                .putKv("user_name", this.postDetail?.userInfo?.nickname.toString()))
    }


    fun setProductDetail(productDetail: Api_NodeSOCIAL_ArtProductDetail) {
        this.productDetail = productDetail

        // Same timing rule as setPostDetail: the product fields come from whichever productInfo
        // was bound last, or "null" if there was none.
        SAStat.trackExposure(this@ArtRecommendView, "e_68202102221117",
                SAStat.EventMore.build()
                        .putKv("community_spu_id", productInfo?.id.toString())
                        .putKv("community_spu_name", productInfo?.productName.toString())
                        .putKv("user_id", this.productDetail?.authorInfo?.id.toString())
                        .putKv("user_name", this.productDetail?.authorInfo?.nickname.toString())
                        .putKv("position", position.toString())
                        .putKv("trace_id", productInfo?.traceId.toString())
                        .putKv("exp_id", productInfo?.expId.toString())
                        .putKv("recallId", productInfo?.recallId.toString())
        )
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun bind(productInfo: Api_NodeSOCIAL_ArtProductInfo, position: Int) {
        this.productInfo = productInfo
        this.position = position
        // Missing carousel image dimensions are passed to getRatio as 0.
        thumbView.setScaleRatio(ImageRatioUtils.getRatio(productInfo.carouselImage?.width ?: 0, productInfo.carouselImage?.height ?: 0))
        ImageLoader.loadImage(thumbView, productInfo.carouselImage?.url)
        val builder = SpannableStringBuilder()
        // A resource id of 0 means the product has no label image.
        val labelResId = ProductLabelUtils.getLabelDrawableRes(productInfo.productLabelStr)

        if (labelResId != 0) {
            // Two spaces are added and the image span covers only index 0 to 1, so the label
            // replaces the first space and the second space is a gap before the rest.
            builder.append("  ")
            builder.setSpan(TagTextHelper.VerticalCenterImageSpan(context, labelResId), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        if (productInfo.hasDetailVideo) {
            builder.append("  ")
            // The span covers the first of the two spaces just added. Without a label that is 0 to
            // 1; with a label the builder is four spaces long, so it is 2 to 3.
            builder.setSpan(TagTextHelper.VerticalCenterImageSpan(context, R.drawable.icon_art_product_video), builder.length - 2, builder.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        builder.append(productInfo.artRenderName)
        titleView.text = builder
        // Art-life products show a sales count instead of spec and supplier, e.g. salesCount 12
        // gives "已售12件". A count of 0 or less hides the sales view.
        if (productInfo.isArtLifeCategory) {
            specView.visibility = View.GONE
            supplierView.visibility = View.GONE
            saleView.visibility = View.VISIBLE
            if (productInfo.salesCount > 0) {
                saleView.visibility = View.VISIBLE
                saleView.text = "已售${productInfo.salesCount}件"
            } else {
                saleView.visibility = View.GONE
            }
        } else {
            saleView.visibility = View.GONE
            // Other categories hide the sales view and show spec and supplier each only when its
            // string is non-empty.
            if (StringUtils.isEmpty(productInfo.productAttributesStr)) {
                specView.visibility = View.GONE
            } else {
                specView.visibility = View.VISIBLE
                specView.text = productInfo.productAttributesStr
            }
            if (StringUtils.isEmpty(productInfo.supplierName)) {
                supplierView.visibility = View.GONE
            } else {
                supplierView.visibility = View.VISIBLE
                supplierView.text = productInfo.supplierName
            }
        }
        when {
            "normal" == productInfo.saleType -> if (StringUtils.isEmpty(productInfo.priceStr)) {
                // A "normal" sale type with an empty price string hides the whole price row.
                priceLayout.visibility = View.GONE
            } else {
                priceLayout.visibility = View.VISIBLE
                priceDotView.visibility = View.GONE
                priceView.text = productInfo.priceStr
                // With no underline price, the price uses the normal colour and the struck-through
                // view is hidden. Otherwise the price is highlighted and the old price is shown
                // struck through.
                if (productInfo.underlinePriceStr.isNullOrEmpty()) {
                    priceView.setTextColor(AppColors.textNormal)
                    priceDeleteView.visibility = View.GONE
                } else {
                    priceView.setTextColor(AppColors.highlight)
                    priceDeleteView.visibility = View.VISIBLE
                    priceDeleteView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    priceDeleteView.text = productInfo.underlinePriceStr
                    // A price range is laid out vertically
                    if (productInfo.underlinePriceStr.contains("~")) {
                        priceLayout.orientation = VERTICAL
                    } else {
                        priceLayout.orientation = HORIZONTAL
                    }
                }
            }
            else -> {
                // Covers every saleType other than "normal", null included: the dot and the sold
                // text are shown in place of a price.
                priceLayout.visibility = View.VISIBLE
                priceDotView.visibility = View.VISIBLE
                priceView.setTextColor(AppColors.textNormal)
                priceView.text = "已售出"
                priceDeleteView.visibility = View.GONE
            }
        }
        // For WARM or START the activity strip replaces the rank strip, so after bind the two are
        // never both visible.
        if ("WARM" == productInfo.activityInfo?.activityStatus || "START" == productInfo.activityInfo?.activityStatus) {
            rankLayout.visibility = View.GONE
            limitLayout.visibility = View.VISIBLE
            if ("WARM" == productInfo.activityInfo?.activityStatus) {
                // The background is the server's colour for the current status, with the fixed hex
                // after it given to firstValidColor as the fallback.
                limitLayout.setBackgroundColor(StringUtils.firstValidColor(productInfo.activityInfo.warmBgColor, "#FF58B38E"))
            } else {
                limitLayout.setBackgroundColor(StringUtils.firstValidColor(productInfo.activityInfo.startBgColor, "#FFD87672"))
            }
            // The tag image is shown only when the tag has a non-empty url. The text is then
            // centred vertically beside it; without a tag it is fully centred.
            if (productInfo.activityInfo.activityTag != null && !productInfo.activityInfo.activityTag.url.isNullOrEmpty()) {
                limitView.gravity = Gravity.CENTER_VERTICAL
                limitLabelLayout.visibility = View.VISIBLE
                val radius = CommonDimens.cornerRadius
                // Only the right-hand corners are rounded
                val drawable = ShapeDrawable(RoundRectShape(floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f), null, null))
                drawable.paint.style = Paint.Style.FILL
                drawable.paint.color = if ("WARM" == productInfo.activityInfo.activityStatus) {
                    StringUtils.firstValidColor(productInfo.activityInfo.activityTag.warmBgColor, "#FF2BA276")
                } else {
                    StringUtils.firstValidColor(productInfo.activityInfo.activityTag.startBgColor, "#FFCA4744")
                }
                limitLabelLayout.background = drawable
                ImageLoader.loadImage(limitLabelView, productInfo.activityInfo.activityTag.url)
            } else {
                limitView.gravity = Gravity.CENTER
                limitLabelLayout.visibility = View.GONE

            }
            // Called after limitLayout has been made visible, because startCountdown returns early
            // while it is hidden.
            startCountdown()
        } else {
            limitLayout.visibility = View.GONE
            // The rank strip needs a non-null first rank entry with a non-empty introduction;
            // anything else hides it.
            if (!(productInfo.rankInfos.isNullOrEmpty() || productInfo.rankInfos[0] == null) && !productInfo.rankInfos[0].introduction.isNullOrEmpty()) {
                rankLayout.visibility = View.VISIBLE
                rankView.text = productInfo.rankInfos[0].introduction
            } else {
                rankLayout.visibility = View.GONE
            }
        }
        // The share strip's visibility depends only on commissionDesc, but the share click itself
        // also needs pageLink.
        if (productInfo.commissionDesc.isNullOrEmpty()) {
            shareLayout.visibility = View.GONE
        } else {
            shareLayout.visibility = View.VISIBLE
            shareView.text = productInfo.commissionDesc
        }
    }

    /**
     * Works from the time left to startTime in WARM or to endTime in START. It shows the text at
     * once, then updates it every 1000 ms. When time runs out it moves the status on and calls
     * bind again.
     */
    private fun startCountdown() {
        cancelCountdown()
        if (limitLayout.visibility != View.VISIBLE) {
            return
        }
        if ("WARM" == productInfo?.activityInfo?.activityStatus) {
            // Milliseconds until the sale opens, e.g. startTime 90,000 ms ahead of
            // DateUtil.getCurrentTime gives a 90,000 ms timer.
            val countdown = productInfo!!.activityInfo.startTime.time - DateUtil.getCurrentTime()
            if (countdown > 0) {
                updateCountdownText(countdown, "距开售 ")
                countDownTimer = object : CountDownTimer(countdown, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        updateCountdownText(millisUntilFinished, "距开售 ")
                    }

                    override fun onFinish() {
                        // When the warm-up ends, an ART_FIRST_EPISODE promotion goes straight to
                        // END and others go to START. bind then hides the strip for END, or starts
                        // the end countdown for START.
                        if ("ART_FIRST_EPISODE" == productInfo!!.activityInfo.activityPromotionType) {
                            productInfo!!.activityInfo.activityStatus = "END"
                            bind(productInfo!!, position)
                        } else {
                            productInfo!!.activityInfo.activityStatus = "START"
                            bind(productInfo!!, position)
                        }
                    }
                }.start()
            } else {
                // The start time has already passed, so the status moves on at once. For START the
                // new bind calls startCountdown again, which either ticks toward endTime or falls
                // through to END.
                if ("ART_FIRST_EPISODE" == productInfo!!.activityInfo.activityPromotionType) {
                    productInfo!!.activityInfo.activityStatus = "END"
                    bind(productInfo!!, position)
                } else {
                    productInfo!!.activityInfo.activityStatus = "START"
                    bind(productInfo!!, position)
                }
            }
        } else if ("START" == productInfo?.activityInfo?.activityStatus) {
            // Milliseconds until the activity ends, measured against the same clock as the warm-up
            // countdown.
            val countdown = productInfo!!.activityInfo.endTime.time - DateUtil.getCurrentTime()
            if (countdown > 0) {
                updateCountdownText(countdown, "距结束 ")
                countDownTimer = object : CountDownTimer(countdown, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        updateCountdownText(millisUntilFinished, "距结束 ")
                    }

                    override fun onFinish() {
                        // END is neither WARM nor START, so the next bind hides the limit strip
                        // and may show the rank strip instead.
                        productInfo!!.activityInfo.activityStatus = "END"
                        bind(productInfo!!, position)
                    }
                }.start()
            } else {
                // When the end time has already passed, bind runs once more with END and no timer
                // is created, so the calls stop here.
                productInfo!!.activityInfo.activityStatus = "END"
                bind(productInfo!!, position)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdownText(millisUntilFinished: Long, prefix: String) {
        val countDownModel = CountDownTime.fromMillis(millisUntilFinished, false, true)
        val text = if (countDownModel.days >= 1) {
            prefix + countDownModel.days + "天"
        } else {
            val builder = StringBuilder()
            builder.append(prefix)
            // Each field under 10 gets a leading 0, so every part is two digits wide.
            if (countDownModel.hours < 10) {
                builder.append(0)
            }
            builder.append(countDownModel.hours).append(":")
            if (countDownModel.minutes < 10) {
                builder.append(0)
            }
            builder.append(countDownModel.minutes).append(":")
            if (countDownModel.seconds < 10) {
                builder.append(0)
            }
            builder.append(countDownModel.seconds)
            builder.toString()
        }
        limitView.text = text
    }


}

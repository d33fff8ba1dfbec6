/*
 * Shows one artwork product card in search results and keeps its timed sale banner in step with
 * the clock. inflateContent must run first: it picks the staged or vertical layout and fills the
 * lateinit view fields that bind, renderCard and refreshLimitState use. bind stores the card,
 * hands the cover to the video queue, renders, and installs a throttled click that navigates to
 * the card's link. renderCard calls refreshLimitState, whose CountDownTimer changes the stored
 * card's activityStatus in place when it finishes and renders again. A zero-size WindowStateView
 * stops the timer when the view is reported invisible and restarts it when it is visible.
 */
package com.dorsavex.modules.search.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard
import com.dorsavex.modules.search.R
import android.text.style.ImageSpan
import com.milania.common.image.ImageLoader
import com.milania.common.modules.recommend.video.VideoPlayQueue
import com.milania.common.modules.recommend.video.YtVideoInListView
import com.milania.common.utils.ImageUrlUtil
import com.milania.common.utils.ProductLabelUtils
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.widgets.RectangleTextView
import com.milania.common.widgets.WindowStateView
import com.milania.common.tuple.CommonDimens
import com.milania.common.widgets.countdown.CountDownTime
import com.milania.navigator.Navigator
import com.milania.utils.ColorParser
import com.milania.utils.DisplayUtils
import com.milania.utils.DateUtil

class SearchArtworkProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set by inflateContent so renderCard adjusts bottom margins only for the vertical layout.
     */
    private var isStaged = false
    private lateinit var productCoverView:YtVideoInListView
    private lateinit var limitLayout: LinearLayout
    private lateinit var limitLabelLayout: FrameLayout
    private lateinit var limitLabelImage:ImageView
    private lateinit var limitText: TextView
    private lateinit var soldOutText: TextView
    private lateinit var skuThumbsLayout:LinearLayout
    private lateinit var titleText: TextView
    private lateinit var subtitle1Text: TextView
    private lateinit var subtitle2Text: TextView
    private lateinit var tagText: RectangleTextView
    /**
     * Holds the one running timer, so it can be cancelled before a new one starts or when the view
     * goes invisible.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept so the visibility listener and timer callbacks can re-render; its
     * activityInfo.activityStatus is rewritten in place as the countdown passes each stage.
     */
    private var artCard: Api_NodeUSERREC_EArtCard? = null
    /**
     * On becoming visible the countdown is rebuilt from the current time, so time spent off screen
     * is not lost; on becoming invisible the timer is stopped.
     */
    private val windowStateView=WindowStateView(context).apply {
        setOnViewVisibilityChangeListener(object :WindowStateView.VisibilityChangeListener{
            override fun onVisible() {
                refreshLimitState()
            }

            override fun onInvisible() {
                cancelCountDown()
            }
        })
    }
    init {
        // Zero width and height keep it out of the layout; it is added only to receive the
        // visibility callbacks.
        addView(windowStateView, FrameLayout.LayoutParams(0, 0))
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Must be called before bind, because every lateinit view field is assigned here from the
     * chosen layout.
     */
    fun inflateContent(isStaged: Boolean) {
        val content = if (isStaged) {
            LayoutInflater.from(context).inflate(R.layout.yit_search_layout_artwork_product_staged, this, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.yit_search_layout_artwork_product_vertical, this, false)
        }
        addView(content)
        productCoverView=content.findViewById(R.id.liv_search_single_product_pic)!!
        limitLayout = content.findViewById(R.id.ll_product_limit)!!
        limitLabelLayout = content.findViewById(R.id.fl_product_limit_label)!!
        limitLabelImage = content.findViewById(R.id.iv_product_limit_label)!!
        limitText = content.findViewById(R.id.tv_product_limit)!!
        soldOutText = content.findViewById(R.id.tv_product_sold_out)!!
        skuThumbsLayout = content.findViewById(R.id.ll_skuThumbs)!!
        titleText = content.findViewById(R.id.tv_artwork_product_title)!!
        subtitle1Text = content.findViewById(R.id.tv_artwork_product_subtitle1)!!
        subtitle2Text = content.findViewById(R.id.tv_artwork_product_subtitle2)!!
        tagText = content.findViewById(R.id.rtv_artwork_product_tag)!!
        if (!isStaged) {
            val fl = content.findViewById<FrameLayout>(R.id.fl_img_container)!!
            // Sets the image column to half of the screen width after 55dp is taken off. For
            // example, a 1080 px screen at density 3 loses 165 px, and (1080 - 165) / 2 = 457 px,
            // using integer division.
            fl.layoutParams.width = (DisplayUtils.getDisplayWidth() - DisplayUtils.dpToPx(55f)) / 2
            (fl.layoutParams as LinearLayout.LayoutParams).bottomMargin = DisplayUtils.dpToPx(0.5f)
        }
        this.isStaged = isStaged
    }

    /**
     * The whole card is hidden for a null card. Otherwise the card is stored, its cover video is
     * queued at the given list index, and the view is rendered. A new throttled click listener
     * then replaces the old one: it runs the caller's listener first and then opens the card's
     * link.
     */
    @SuppressLint("SetTextI18n")
    fun bind(artCard: Api_NodeUSERREC_EArtCard?, index: Int, videoPlayAgent: VideoPlayQueue, clickListener: OnClickListener?) {

        if (artCard == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.artCard = artCard
        // The cover image URL is passed through compressImage with 0.5 before it is given to the
        // queue as the video's image.
        videoPlayAgent.playVideo(productCoverView, artCard.videoUrl, ImageUrlUtil.compressImage(artCard.imageUrl, 0.5f), index)
        renderCard(artCard)
        setOnClickListener(object :ClickThrottleListener(){
            override fun onSafeClick(v: View) {
                clickListener?.onClick(v)
                Navigator.newRequest(artCard.linkUrl).navigate(context)
            }
        })
    }

    /**
     * Called from bind and again from timer callbacks after the status changes, so every view it
     * touches is set on each pass for the current card.
     */
    private fun renderCard(artCard: Api_NodeUSERREC_EArtCard) {
        val builder = SpannableStringBuilder()
        val labelRes = ProductLabelUtils.getLabelDrawableRes(artCard.productLabelStr)
        // A result of 0 means there is no label. Two spaces are appended, and the image span
        // covers only index 0, so the second space leaves a gap before the next item.
        if (labelRes != 0) {
            builder.append("  ")
            builder.setSpan(ImageSpan(context, labelRes), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        if (artCard.hasDetailVideo) {
            builder.append("  ")
            // The span covers the first of the two spaces just added. With a label the builder
            // length is 4, so the span is [2,3). Without a label the length is 2, so the span is
            // [0,1).
            builder.setSpan(ImageSpan(context, R.drawable.icon_art_product_video), builder.length - 2, builder.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        builder.append(artCard.text1)
        titleText.text = builder

        if (artCard.text2.isNullOrEmpty()) {
            subtitle1Text.visibility = View.GONE
        } else {
            subtitle1Text.visibility = View.VISIBLE
            subtitle1Text.text = artCard.text2
        }

        if (artCard.text3.isNullOrEmpty()) {
            subtitle2Text.visibility = View.GONE
        } else {
            subtitle2Text.visibility = View.VISIBLE
            subtitle2Text.text = artCard.text3
        }

        // Only the first tag is shown. If the list is null or empty, tagText keeps whatever text
        // it already has.
        if (artCard.tagList.isNullOrEmpty().not()) {
            artCard.tagList[0]?.let { tagText.text = it.label }
        }

        // The banner appears only for WARM or START. Any other status hides it, including END,
        // which the countdown sets.
        if (artCard.activityInfo?.activityStatus == "WARM" || artCard.activityInfo?.activityStatus == "START") {
            limitLayout.visibility = View.VISIBLE
            if (artCard.activityInfo.activityStatus == "WARM") {
                // Each status reads its own background field from activityInfo and passes parse a
                // fixed default string.
                limitLayout.setBackgroundColor(ColorParser.parse(artCard.activityInfo.warmBgColor, "#FF58B38E"))
            } else {
                limitLayout.setBackgroundColor(ColorParser.parse(artCard.activityInfo.startBgColor, "#FFD87672"))
            }
            // With no tag image, the countdown text is centered and the label area is hidden.
            // Otherwise the text is vertically centered next to a rounded label.
            if (artCard.activityInfo.activityTag == null || artCard.activityInfo.activityTag.url.isNullOrEmpty()) {
                limitText.gravity = Gravity.CENTER
                limitLabelLayout.visibility = View.GONE
            } else {
                limitText.gravity = Gravity.CENTER_VERTICAL
                limitLabelLayout.visibility = View.VISIBLE
                val radius = CommonDimens.CORNER_RADIUS

                // RoundRectShape takes radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so only the right corners are rounded.
                val round = ShapeDrawable(RoundRectShape(floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f), null, null))
                round.paint.style = Paint.Style.FILL
                round.paint.color = if ("WARM" == artCard.activityInfo.activityStatus) {
                    ColorParser.parse(artCard.activityInfo.activityTag.warmBgColor, "#FF2BA276")
                } else {
                    ColorParser.parse(artCard.activityInfo.activityTag.startBgColor, "#FFCA4744")
                }
                limitLabelLayout.background = round
                ImageLoader.loadImage(limitLabelImage, artCard.activityInfo.activityTag.url)
            }
            // Runs after limitLayout is made visible, because refreshLimitState returns early
            // while the banner is hidden.
            refreshLimitState()
        } else {
            limitLayout.visibility = View.GONE
        }

        // A card counts as in stock only if it is on sale and its stock is above zero.
        if (artCard.onSale && artCard.stock > 0) {
            soldOutText.visibility = View.GONE
            // In the vertical layout the 0.5dp bottom margin goes to the cover when the card is in
            // stock, and to the sold-out text when it is not. The other view gets 0.
            if (!isStaged) {
                val soldOutParams = soldOutText.layoutParams as ViewGroup.MarginLayoutParams
                soldOutParams.setMargins(
                        soldOutParams.leftMargin, soldOutParams.topMargin,
                        soldOutParams.rightMargin,
                        DisplayUtils.dpToPx(0f))
                soldOutText.layoutParams = soldOutParams
                val coverParams = productCoverView.layoutParams as ViewGroup.MarginLayoutParams
                coverParams.setMargins(
                        coverParams.leftMargin, coverParams.topMargin,
                        coverParams.rightMargin,
                        DisplayUtils.dpToPx(0.5f))
                productCoverView.layoutParams = coverParams
            }
        } else {
            soldOutText.visibility = View.VISIBLE
            if (!isStaged) {
                val soldOutParams = soldOutText.layoutParams as ViewGroup.MarginLayoutParams
                soldOutParams.setMargins(
                        soldOutParams.leftMargin, soldOutParams.topMargin,
                        soldOutParams.rightMargin,
                        DisplayUtils.dpToPx(0.5f))
                soldOutText.layoutParams = soldOutParams
                val coverParams = productCoverView.layoutParams as ViewGroup.MarginLayoutParams
                coverParams.setMargins(
                        coverParams.leftMargin, coverParams.topMargin,
                        coverParams.rightMargin,
                        DisplayUtils.dpToPx(0f))
                productCoverView.layoutParams = coverParams
            }
        }

        // The SKU thumbnail row is hidden on every render.
        skuThumbsLayout.visibility = View.GONE

    }

    // Counts down to the sale start (WARM) or end (START) and re-renders the card when it elapses
    private fun refreshLimitState() {
        // Cancels first, so a re-render or a visibility change never leaves two timers running.
        cancelCountDown()
        // If the banner is hidden, no timer is started.
        if (limitLayout.visibility != View.VISIBLE) {
            return
        }
        if ("WARM" == (artCard?.activityInfo?.activityStatus)) {
            // The remaining time is measured to startTime. For example, 90,000 ms starts a timer
            // that ticks every 1000 ms and updates the text on each tick.
            val timeDiff = artCard!!.activityInfo.startTime.time - DateUtil.getCurrentTime()
            if (timeDiff > 0) {
                updateCountDownText(timeDiff, "距开售 ")
                countDownTimer = object : CountDownTimer(timeDiff, 1000) {
                    override fun onFinish() {
                        // A card with activityPromotionType ART_FIRST_EPISODE goes straight to
                        // END, which hides the banner. Other cards move to START, and the
                        // re-render starts the countdown to endTime.
                        if ("ART_FIRST_EPISODE" == artCard!!.activityInfo.activityPromotionType) {
                            artCard!!.activityInfo.activityStatus = "END"
                        } else {
                            artCard!!.activityInfo.activityStatus = "START"
                        }
                        renderCard(artCard!!)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        updateCountDownText(millisUntilFinished, "距开售 ")
                    }
                }.start()
            } else {
                // The start time has already passed, so the transition is applied at once without
                // a timer.
                if ("ART_FIRST_EPISODE" == artCard!!.activityInfo.activityPromotionType) {
                    artCard!!.activityInfo.activityStatus = "END"
                } else {
                    artCard!!.activityInfo.activityStatus = "START"
                }
                renderCard(artCard!!)
            }
        } else if ("START" == (artCard?.activityInfo?.activityStatus)) {
            // The remaining time is measured to endTime.
            val timeDiff = artCard!!.activityInfo.endTime.time - DateUtil.getCurrentTime()
            if (timeDiff > 0) {
                updateCountDownText(timeDiff, "距结束 ")
                countDownTimer = object : CountDownTimer(timeDiff, 1000) {
                    override fun onFinish() {
                        artCard!!.activityInfo.activityStatus = "END"
                        renderCard(artCard!!)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        updateCountDownText(millisUntilFinished, "距结束 ")
                    }
                }.start()
            } else {
                // The end has passed. END makes renderCard hide the banner and skip
                // refreshLimitState, so the chain of re-renders stops here.
                artCard!!.activityInfo.activityStatus = "END"
                renderCard(artCard!!)
            }
        }
    }


    /**
     * If the remaining time is a day or more, the text is the prefix, the day count and a day
     * suffix, and hours are dropped. Otherwise it is the prefix and HH:MM:SS with zero padding.
     * For example, 1 h 2 m 5 s shows as 01:02:05.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCountDownText(timeDiff: Long, prefix: String) {
        var countDownModel = CountDownTime.fromMillis(timeDiff, false, true)
        val countDownTime: String
        if (countDownModel.days >= 1) {
            countDownTime = prefix + countDownModel.days + "天"
        } else {
            val sb = StringBuilder()
            sb.append(prefix)
            if (countDownModel.hours < 10) {
                sb.append(0)
            }
            sb.append(countDownModel.hours).append(":")
            if (countDownModel.minutes < 10) {
                sb.append(0)
            }
            sb.append(countDownModel.minutes).append(":")
            if (countDownModel.seconds < 10) {
                sb.append(0)
            }
            sb.append(countDownModel.seconds)
            countDownTime = sb.toString()
        }
        limitText.text = countDownTime
    }

}

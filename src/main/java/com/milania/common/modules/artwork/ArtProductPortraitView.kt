/*
 * Renders one art product card: the image, a status label, the title, two optional subtitles, a
 * price row, the first tag and a timed activity bar with a live countdown. bind() stores the
 * product in artProductInfo, fills every view and ends with updateActivityLimit, which shows the
 * bar only for WARM or START activities and then calls startCountDown. When a timer finishes, it
 * writes a new activityStatus into the shared activity info and calls updateActivityLimit again,
 * so the bar steps from WARM to START to END and then hides. A zero-size WindowStateView child
 * starts the countdown on its visible callback and cancels it on its invisible callback.
 */
package com.milania.common.modules.artwork

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.milania.common.R
import com.milania.common.databinding.YitBaseLayoutArtProductPortraitViewBinding
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.ArtworkCardUtils
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.ViewUtils2
import com.milania.common.widgets.WindowStateView
import com.milania.common.widgets.countdown.CountDownTime
import com.milania.utils.DateUtil
import com.milania.utils.StringUtils

class ArtProductPortraitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children are attached to this
     * ConstraintLayout as soon as it is constructed.
     */
    private val binding = YitBaseLayoutArtProductPortraitViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Helper child whose visibility callbacks start and stop the countdown.
     */
    private val windowStateView = WindowStateView(context)

    /**
     * Timer for the activity bar; startCountDown cancels it before creating a new one, so at most
     * one timer from this view runs at a time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Product from the last bind, or null if that item had no info; the countdown and the activity
     * bar both read it.
     */
    private var artProductInfo: Api_NodeSOCIAL_ArtProductInfo? = null

    init {
        // onVisible recomputes the remaining time from the current clock, so the timer only ticks
        // between a visible callback and the next invisible one.
        windowStateView.setOnViewVisibilityChangeListener(object : WindowStateView.VisibilityChangeListener {
            override fun onVisible() {
                startCountDown()
            }

            override fun onInvisible() {
                cancelCountDown()
            }
        })
        // A zero size keeps the helper from taking any layout space.
        addView(windowStateView, LinearLayout.LayoutParams(0, 0))
    }

    private fun startCountDown() {
        // Cancel first so a restart or a state change never leaves an older timer ticking.
        cancelCountDown()

        val artProductInfo = artProductInfo ?: return
        val activityInfo = artProductInfo.activityInfo ?: return
        // updateActivityLimit makes the bar visible before it calls here, so this check skips
        // timers when no activity is shown.
        if (binding.llArtProductLimit.visibility != View.VISIBLE) return

        // WARM counts down to startTime and START counts down to endTime; any other status starts
        // no timer.
        when (activityInfo.activityStatus) {
            "WARM" -> {
                val startTime = activityInfo.startTime
                // Example: the start is 90 000 ms away, so the label shows that time at once and
                // the timer then ticks once per 1000 ms until it finishes.
                val remainder = startTime.time - DateUtil.getCurrentTime()
                if (remainder > 0) {
                    showCountDown(remainder, "距开售 ")
                    countDownTimer = object : CountDownTimer(remainder, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            showCountDown(millisUntilFinished, "距开售 ")
                        }

                        override fun onFinish() {
                            // At the start time, ART_FIRST_EPISODE activities go straight to END
                            // and all others go to START; for START, updateActivityLimit calls
                            // back here and a new timer begins counting to endTime.
                            if ("ART_FIRST_EPISODE" == activityInfo.activityPromotionType) {
                                activityInfo.activityStatus = "END"
                                updateActivityLimit()
                            } else {
                                activityInfo.activityStatus = "START"
                                updateActivityLimit()
                            }
                        }
                    }.start()
                } else {
                    // The start time has already passed when this runs, so the same status change
                    // is applied at once without a timer.
                    if ("ART_FIRST_EPISODE" == activityInfo.activityPromotionType) {
                        activityInfo.activityStatus = "END"
                        updateActivityLimit()
                    } else {
                        activityInfo.activityStatus = "START"
                        updateActivityLimit()
                    }
                }
            }

            "START" -> {
                val endTime = activityInfo.endTime
                val remainder = endTime.time - DateUtil.getCurrentTime()
                // ART_FIRST_EPISODE activities never show an end countdown; an expired or
                // first-episode START becomes END, and the bar is hidden.
                if (remainder > 0 && "ART_FIRST_EPISODE" != activityInfo.activityPromotionType) {
                    showCountDown(remainder, "距结束 ")
                    countDownTimer = object : CountDownTimer(remainder, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            showCountDown(millisUntilFinished, "距结束 ")
                        }

                        override fun onFinish() {
                            activityInfo.activityStatus = "END"
                            updateActivityLimit()
                        }
                    }.start()
                } else {
                    activityInfo.activityStatus = "END"
                    updateActivityLimit()
                }
            }
        }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    fun bind(
        artProductVM: ArtProductVM,
        position: Int,
        callback: ArtProductActionCallback?,
        amplCallbackListener: OnClickListener?,
    ) {
        // Destructuring follows the constructor order of ArtProductVM: spuId, artSpuInfo,
        // extrapayload, tags, artStatus.
        val (spuId, artSpuInfo, extrapayload, tags, artStatus) = artProductVM
        artProductInfo = artSpuInfo
        // A missing product hides the whole card and returns before onBind, so the callback only
        // sees items that have info.
        if (artSpuInfo == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        callback?.onBind(artProductVM, position)

        // 渲染图片
        binding.ivArtworkProduct.apply {
            ImageLoader.loadImageWithFade(
                this,
                artSpuInfo.carouselImage?.url,
                R.drawable.ic_loading_default
            )
        }

        val context = binding.root.context
        // 渲染状态标签
        if (artStatus != null) {
            binding.tvStatus.apply {
                visibility = View.VISIBLE
                setBackgroundColor(artStatus.bgColor)
                setTextColor(artStatus.textColor)
                text = artStatus.text
            }
        } else {
            binding.tvStatus.visibility = View.GONE
        }

        // 渲染标题
        binding.tvArtworkProductTitle.apply {
            // The formatter can reset the TextView's typeface, so fake bold is set on the paint
            // after the text.
            text = ArtProductTitleFormatter.format(this, artSpuInfo)
            paint.isFakeBoldText = true
        }

        // 渲染副标题
        val subTitle1 = artSpuInfo.productAttributesStr
        // Each subtitle is hidden when its text is null or empty.
        if (subTitle1.isNullOrEmpty()) {
            binding.tvArtworkProductSubtitle1.visibility = View.GONE
        } else {
            binding.tvArtworkProductSubtitle1.apply {
                visibility = View.VISIBLE
                text = artSpuInfo.productAttributesStr
            }
        }
        val subTitle2 = artSpuInfo.supplierName
        if (subTitle2.isNullOrEmpty()) {
            binding.tvArtworkProductSubtitle2.visibility = View.GONE
        } else {
            binding.tvArtworkProductSubtitle2.apply {
                visibility = View.VISIBLE
                text = artSpuInfo.supplierName
            }
        }

        // 渲染价格
        if (ArtworkCardUtils.helper.isSoldOut(artSpuInfo) || ArtworkCardUtils.helper.isOffSale(artSpuInfo)) {
            // Sold-out or off-sale products show no price row.
            binding.flArtPrice.visibility = View.GONE
        } else {
            binding.flArtPrice.apply {
                visibility = View.VISIBLE
                // The transparent dividers put a 2dp vertical and a 5dp horizontal gap between the
                // price views.
                dividerDrawableHorizontal =
                    ViewUtils2.createTransparentHeightDrawable(DensityUtils.dipToPx(2f))
                dividerDrawableVertical =
                    ViewUtils2.createTransparentWidthDrawable(DensityUtils.dipToPx(5f))
            }
            // The card is rebound with new items, so the previous item's price views are cleared
            // before new ones are added.
            binding.flArtPrice.removeAllViews()
            val text = artSpuInfo.priceStr
            val underLineText = artSpuInfo.underlinePriceStr
            if (!text.isNullOrEmpty()) {
                val normalPrice = AppCompatTextView(context)
                // The current price uses the C13B38 color only when a struck-through price sits
                // next to it, and grey otherwise.
                if (underLineText.isNullOrEmpty()) {
                    normalPrice.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_666666
                        )
                    )
                } else {
                    normalPrice.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_C13B38
                        )
                    )
                }
                normalPrice.textSize = 12f
                normalPrice.text = text
                binding.flArtPrice.addView(normalPrice)
            }
            if (!underLineText.isNullOrEmpty()) {
                val startLinePrice = AppCompatTextView(context)
                // Assigning flags replaces every paint flag, leaving only anti-aliasing and
                // strike-through.
                startLinePrice.paint.flags =
                    Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                startLinePrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_666666
                    )
                )
                startLinePrice.textSize = 10f
                startLinePrice.text = underLineText
                binding.flArtPrice.addView(startLinePrice)
            }
        }

        // 更新活动信息
        updateActivityLimit()

        // 渲染商品标签
        if (!tags.isNullOrEmpty()) {
            // Only the first tag is shown; a null tag or an empty label leaves the tag INVISIBLE,
            // so it still keeps its space.
            val tag = tags[0]
            if (tag != null) {
                if (tag.label.isNullOrEmpty()) {
                    binding.rtvArtworkProductTag.visibility = View.INVISIBLE
                } else {
                    if (tag.color.isNullOrEmpty()) {
                        binding.rtvArtworkProductTag.setRectColor(
                            ContextCompat.getColor(
                                binding.rtvArtworkProductTag.context,
                                R.color.color_333333
                            )
                        )
                    } else {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, and the tag then falls back to the 333333 color.
                        try {
                            binding.rtvArtworkProductTag.setRectColor(Color.parseColor(tag.color))
                        } catch (e: IllegalArgumentException) {
                            binding.rtvArtworkProductTag.setRectColor(
                                ContextCompat.getColor(
                                    binding.rtvArtworkProductTag.context,
                                    R.color.color_333333
                                )
                            )
                        }
                    }
                    binding.rtvArtworkProductTag.visibility = View.VISIBLE
                    binding.rtvArtworkProductTag.text = tag.label
                }
            } else {
                binding.rtvArtworkProductTag.visibility = View.INVISIBLE
            }
        } else {
            binding.rtvArtworkProductTag.visibility = View.INVISIBLE
        }

        // 处理点击事件
        binding.root.setOnClickListener { view ->
            callback?.onClick(artProductVM, position)
            // Both listeners run on each tap: the item callback first, then amplCallbackListener
            // with the clicked view.
            amplCallbackListener?.onClick(view)
        }
    }

    /**
     * Shows or hides the activity bar for the current activityStatus, colors it and its optional
     * icon label, and for WARM or START starts the countdown.
     */
    private fun updateActivityLimit() {
        val activityInfo = artProductInfo?.activityInfo
        val llLimit = binding.llArtProductLimit
        val tvLimit = binding.tvArtProductLimit
        val flLimitLabel = binding.flArtProductLimitLabel
        val ivLimitLabel = binding.ivArtProductLimitLabel
        // With no activity info the bar stays hidden and no timer is started.
        if (activityInfo == null) {
            llLimit.visibility = View.GONE
            return
        }
        when {
            "WARM" == activityInfo.activityStatus || "START" == activityInfo.activityStatus -> {
                llLimit.visibility = View.VISIBLE

                if ("WARM" == activityInfo.activityStatus) {
                    // firstValidColor picks the server color or falls back to the given WARM or
                    // START default.
                    llLimit.setBackgroundColor(
                        StringUtils.firstValidColor(
                            activityInfo.warmBgColor,
                            "#FF58B38E"
                        )
                    )
                } else {
                    llLimit.setBackgroundColor(
                        StringUtils.firstValidColor(
                            activityInfo.startBgColor,
                            "#FFD87672"
                        )
                    )
                }
                // With no icon URL the label is hidden and the countdown text is centred in the
                // bar.
                if (activityInfo.activityTag == null || activityInfo.activityTag.url.isNullOrEmpty()) {
                    tvLimit.gravity = Gravity.CENTER
                    flLimitLabel.visibility = View.GONE
                } else {
                    tvLimit.gravity = Gravity.CENTER_VERTICAL
                    flLimitLabel.visibility = View.VISIBLE
                    val radius = CommonDimens.CORNER_RADIUS
                    // RoundRectShape takes its radii as x,y pairs for the top-left, top-right,
                    // bottom-right and bottom-left corners, so only the label's right corners are
                    // rounded.
                    val drawable = ShapeDrawable(
                        RoundRectShape(
                            floatArrayOf(
                                0f,
                                0f,
                                radius,
                                radius,
                                radius,
                                radius,
                                0f,
                                0f
                            ),
                            null,
                            null
                        )
                    )
                    drawable.paint.style = Paint.Style.FILL
                    drawable.paint.color = if ("WARM" == activityInfo.activityStatus) {
                        StringUtils.firstValidColor(
                            activityInfo.activityTag.warmBgColor,
                            "#FF2BA276"
                        )
                    } else {
                        StringUtils.firstValidColor(
                            activityInfo.activityTag.startBgColor,
                            "#FFCA4744"
                        )
                    }
                    flLimitLabel.background = drawable
                    ImageLoader.loadImageAuto(ivLimitLabel, activityInfo.activityTag.url)
                }
                // This runs after the bar is made visible, so the visibility check in
                // startCountDown passes.
                startCountDown()
            }

            else -> {
                // END and any unknown status hide the bar.
                llLimit.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCountDown(remainder: Long, prefix: String) {
        // The remaining milliseconds are split into the days, hours, minutes and seconds used
        // below.
        val countDownTime = CountDownTime.fromMillis(remainder, false, true)
        val tvLimit = binding.tvArtProductLimit
        val text = when {
            // With at least one day left only whole days are shown, e.g. the prefix followed by 2
            // and the day character.
            countDownTime.days >= 1 -> {
                "$prefix${countDownTime.days}天"
            }
            else -> {
                buildString {
                    append(prefix)
                    // Each field is zero-padded to two digits: 3 h 5 min 9 s becomes "03:05:09"
                    // after the prefix.
                    if (countDownTime.hours < 10) {
                        append(0)
                    }
                    append(countDownTime.hours)
                    append(":")
                    if (countDownTime.minutes < 10) {
                        append(0)
                    }
                    append(countDownTime.minutes)
                    append(":")
                    if (countDownTime.seconds < 10) {
                        append(0)
                    }
                    append(countDownTime.seconds)
                }
            }
        }
        tvLimit.text = text
    }
}

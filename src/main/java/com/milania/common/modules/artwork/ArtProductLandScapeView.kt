/*
 * Draws one landscape art product card and runs a live activity countdown on it. bindArtProduct
 * fills the image, status tag, text rows and price row from an ArtProductVM, then calls
 * updateLimitLabel to set up the activity strip. updateLimitLabel chooses one of three states: a
 * sold-out or off-sale banner, a hidden strip, or a coloured WARM/START strip with an optional tag
 * icon. With the countdown enabled, it starts startActivityCountDown, which writes the remaining
 * time into tvArtProductLimit every second. When the timer finishes, it changes
 * activityInfo.activityStatus in place and runs updateLimitLabel again, so the shared
 * artProductInfo object carries the state from one call to the next.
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
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.milania.common.R
import com.milania.common.databinding.YitBaseLayoutArtProductLandscapeViewBinding
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.ArtworkCardUtils
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.ViewUtils2
import com.milania.common.widgets.RectangleLayout
import com.milania.common.widgets.WindowStateView
import com.milania.common.widgets.countdown.CountDownTime
import com.milania.utils.DateUtil
import com.milania.utils.StringUtils

/**
 * The XML attributes layoutResId and showCountDown pick the inflated layout and turn the countdown
 * on or off; the layout must still match YitBaseLayoutArtProductLandscapeViewBinding.
 */
class ArtProductLandScapeView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RectangleLayout(mContext, attrs, defStyleAttr) {
    /**
     * Bound once in init to the inflated layout; every method reaches its child views through this
     * binding.
     */
    private var binding: YitBaseLayoutArtProductLandscapeViewBinding
    /**
     * Fixed after init; it decides whether a visibility watcher is added and whether the strip
     * shows a timer or only the tag icon.
     */
    private var showCountDown = true
    /**
     * Holds at most the last started timer; any new timer is started only after cancelCountDown
     * has run.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The product from the latest bind. Timer callbacks read it and change its activityInfo
     * status.
     */
    private var artProductInfo: Api_NodeSOCIAL_ArtProductInfo? = null

    init {
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.ArtProductLandScapeView)

        val layoutResId = array.getResourceId(R.styleable.ArtProductLandScapeView_layoutResId, R.layout.yit_base_layout_art_product_landscape_view)
        // Inflates straight into this layout, so the binding's views become children of the card.
        val view = LayoutInflater.from(mContext).inflate(layoutResId, this)
        binding = YitBaseLayoutArtProductLandscapeViewBinding.bind(view)

        showCountDown = array.getBoolean(R.styleable.ArtProductLandScapeView_showCountDown, true)
        array.recycle()

        // The watcher's callbacks start the countdown when the card becomes visible and cancel it
        // when it leaves the screen, so an off-screen card runs no timer.
        if (showCountDown) {
            val windowStateView = WindowStateView(context)
            windowStateView.setOnViewVisibilityChangeListener(object : WindowStateView.VisibilityChangeListener {
                override fun onVisible() {
                    startActivityCountDown()
                }

                override fun onInvisible() {
                    cancelCountDown()
                }
            })
            // A zero-sized child that takes no space and only reports visibility changes.
            addView(windowStateView, LinearLayout.LayoutParams(0, 0))
        }
    }

    /**
     * Cancels any running timer first, so repeated visibility events never leave two timers
     * writing the same text.
     */
    private fun startActivityCountDown() {
        cancelCountDown()
        val productInfo = artProductInfo ?: return
        val activityInfo = productInfo.activityInfo
        activityInfo ?: return
        // The strip is made visible only by updateLimitLabel, so this skips the timer whenever
        // that method hid the strip.
        if (binding.llArtProductLimit.visibility != View.VISIBLE) return

        //活动状态---预热
        if ("WARM" == activityInfo.activityStatus) {
            // Example: the start is at 10:00:00 and it is now 09:58:30, so timeDiff is 90000 ms
            // and the text is drawn at once, before the first tick.
            val timeDiff = activityInfo.startTime.time - DateUtil.getCurrentTime()
            if (timeDiff > 0) {
                setCountDownText(timeDiff, "距开售 ")
                // Ticks once a second. Each tick rewrites the label with the time left.
                countDownTimer = object : CountDownTimer(timeDiff, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        setCountDownText(millisUntilFinished, "距开售 ")
                    }

                    // When the start time is reached, first-episode promotions jump straight to
                    // END and other promotions move to START. The rerun of updateLimitLabel then
                    // starts an end-time countdown for START.
                    override fun onFinish() {
                        //艺术品首发结束后
                        if ("ART_FIRST_EPISODE" == activityInfo.activityPromotionType) {
                            activityInfo.activityStatus = "END"
                            updateLimitLabel()
                        } else {
                            activityInfo.activityStatus = "START"
                            updateLimitLabel()
                        }
                    }
                }.start()
            } else {
                //艺术品首发结束后
                if ("ART_FIRST_EPISODE" == activityInfo.activityPromotionType) {
                    activityInfo.activityStatus = "END"
                    updateLimitLabel()
                } else {
                    activityInfo.activityStatus = "START"
                    updateLimitLabel()
                }
            }
        } else if ("START" == activityInfo.activityStatus) {
            // First-episode promotions never show an end countdown, even if time is left; they are
            // marked END right away.
            val timeDiff2 = activityInfo.endTime.time - DateUtil.getCurrentTime()
            if (timeDiff2 > 0 && "ART_FIRST_EPISODE" != activityInfo.activityPromotionType) {
                setCountDownText(timeDiff2, "距结束 ")
                countDownTimer = object : CountDownTimer(timeDiff2, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        setCountDownText(millisUntilFinished, "距结束 ")
                    }

                    override fun onFinish() {
                        activityInfo.activityStatus = "END"
                        updateLimitLabel()
                    }
                }.start()
            } else {
                // Covers an end time already passed or a first-episode promotion. The rerun hides
                // the strip or shows the sold-out or off-sale banner.
                activityInfo.activityStatus = "END"
                updateLimitLabel()
            }
        }
    }

    /**
     * Stops callbacks but keeps the reference. Calling cancel again on a finished timer does
     * nothing.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    fun bindArtProduct(artProductVM: ArtProductVM, position: Int, listener: ArtProductActionCallback?) {
        val productInfo = artProductVM.artSpuInfo
        val status = artProductVM.artStatus

        // Stored before the null check, so a null product also clears the data that later timer or
        // visibility callbacks read.
        artProductInfo = productInfo
        if (productInfo == null) {
            // A card with no product collapses fully and keeps whatever child content it had
            // before.
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        listener?.onBind(artProductVM, position)

        // The loading drawable shows while the image loads or when the carousel image URL is null.
        ImageLoader.loadImageWithFade(binding.ivArtProduct, productInfo.carouselImage?.url, R.drawable.ic_loading_default)

        val context = binding.root.context
        //artwork status label
        if (status != null) {
            binding.tvArtworkProductStatus.visibility = View.VISIBLE
            binding.tvArtworkProductStatus.setBackgroundColor(status.bgColor)
            binding.tvArtworkProductStatus.setTextColor(status.textColor)
            binding.tvArtworkProductStatus.text = status.text
        } else {
            binding.tvArtworkProductStatus.visibility = View.GONE
        }

        //标题
        binding.tvArtLotProTitle.text = ArtProductTitleFormatter.format(binding.tvArtLotProTitle, productInfo)

        //商品属性
        if (productInfo.productAttributesStr.isNullOrEmpty()) {
            binding.tvArtLotProDesc.visibility = View.GONE
        } else {
            binding.tvArtLotProDesc.visibility = View.VISIBLE
            binding.tvArtLotProDesc.text = productInfo.productAttributesStr
        }

        //供货商
        if (productInfo.supplierName.isNullOrEmpty()) {
            binding.tvArtLotProDesc2.visibility = View.GONE
        } else {
            binding.tvArtLotProDesc2.visibility = View.VISIBLE
            binding.tvArtLotProDesc2.text = productInfo.supplierName
        }

        //价格
        if (ArtworkCardUtils.helper.isSoldOut(productInfo) || ArtworkCardUtils.helper.isOffSale(productInfo)) {
            binding.flArtLotPro.visibility = View.GONE
        } else {
            // These set 2 dp and 5 dp transparent gaps between the price views.
            binding.flArtLotPro.dividerDrawableHorizontal = ViewUtils2.createTransparentHeightDrawable(DensityUtils.dipToPx(2f))
            binding.flArtLotPro.dividerDrawableVertical = ViewUtils2.createTransparentWidthDrawable(DensityUtils.dipToPx(5f))

            // The container is cleared before prices are added, because a rebound card would
            // otherwise keep the previous product's price views.
            binding.flArtLotPro.removeAllViews()
            val priceStr = productInfo.priceStr
            val underlinePriceStr = productInfo.underlinePriceStr
            if (! priceStr.isNullOrEmpty()) {
                val priceView = AppCompatTextView(context)
                // The main price uses the sale colour only when a struck-through original price
                // sits beside it.
                if (underlinePriceStr.isNullOrEmpty()) {
                    priceView.setTextColor(AppColors.priceColor)
                } else {
                    priceView.setTextColor(AppColors.salePriceColor)
                }
                priceView.textSize = 12f
                priceView.text = priceStr
                ViewUtils2.setTypefaceDinRegular(priceView)
                binding.flArtLotPro.addView(priceView)
            }

            if (! underlinePriceStr.isNullOrEmpty()) {
                val underlinePriceView = AppCompatTextView(context)
                val textPaint = underlinePriceView.paint
                // Assigning flags replaces every paint flag, so the view ends up with only
                // strike-through and anti-aliasing.
                textPaint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                underlinePriceView.setTextColor(AppColors.subTextColor)
                underlinePriceView.textSize = 10f
                underlinePriceView.text = underlinePriceStr
                binding.flArtLotPro.addView(underlinePriceView)
            }
        }

        // Runs after the prices are set, because the strip's sold-out banner depends on the same
        // sold-out and off-sale checks.
        updateLimitLabel()
        binding.root.setOnClickListener(ArtProductClickListener(listener, artProductVM, position, productInfo, context))
    }

    private fun updateLimitLabel() {
        val activityInfo = artProductInfo?.activityInfo
        // With no activity there is no timer. The strip stays hidden unless the product is sold
        // out or off sale, where it becomes a centred grey banner with no icon.
        if (activityInfo == null) {
            cancelCountDown()
            binding.llArtProductLimit.visibility = View.GONE
            val productInfo = artProductInfo
            if (productInfo != null &&
                    (ArtworkCardUtils.helper.isSoldOut(productInfo) ||
                            ArtworkCardUtils.helper.isOffSale(productInfo))
            ) {
                val tvLimit = binding.tvArtProductLimit
                binding.flArtProductLimitLabel.visibility = View.GONE
                binding.llArtProductLimit.visibility = View.VISIBLE
                binding.llArtProductLimit.setBackgroundColor(AppColors.soldOutBgColor)
                tvLimit.gravity = Gravity.CENTER
                tvLimit.visibility = View.VISIBLE
                tvLimit.setTextColor(AppColors.subTextColor)
                tvLimit.text =
                        if (ArtworkCardUtils.helper.isOffSale(productInfo))
                            context.getString(R.string.not_for_sale) else context.getString(R.string.already_sold)
            }
            return
        }
        val tvLimit = binding.tvArtProductLimit
        val flLimit = binding.flArtProductLimitLabel
        val ivLimit = binding.ivArtProductLimitLabel
        // The tag counts as empty when the tag itself or its URL is null or empty.
        val iconEmpty = activityInfo.activityTag == null || activityInfo.activityTag.url.isNullOrEmpty()
        // The strip is hidden when it would have neither an icon nor a timer, or when the status
        // is not WARM or START. An END status set by a finished timer therefore lands here.
        if ((iconEmpty && !showCountDown) ||
                ("WARM" != activityInfo.activityStatus && "START" != activityInfo.activityStatus)) {
            binding.llArtProductLimit.visibility = View.GONE

            val productInfo = artProductInfo
            if (productInfo != null &&
                    (ArtworkCardUtils.helper.isSoldOut(productInfo) ||
                            ArtworkCardUtils.helper.isOffSale(productInfo))
            ) {
                // A sold-out or off-sale banner replaces any running countdown in the same text
                // view.
                cancelCountDown()
                binding.llArtProductLimit.visibility = View.VISIBLE
                binding.llArtProductLimit.setBackgroundColor(AppColors.soldOutBgColor)
                tvLimit.gravity = Gravity.CENTER
                tvLimit.visibility = View.VISIBLE
                tvLimit.setTextColor(AppColors.subTextColor)
                tvLimit.text =
                        if (ArtworkCardUtils.helper.isOffSale(productInfo))
                            context.getString(R.string.not_for_sale) else context.getString(R.string.already_sold)
            }
        } else {
            binding.llArtProductLimit.visibility = View.VISIBLE
            //设置背景色
            if ("WARM" == activityInfo.activityStatus) {
                // A fixed colour is passed with warmBgColor to StringUtils.firstValidColor for the
                // pre-sale background; startBgColor gets the same treatment on the next branch.
                binding.llArtProductLimit.setBackgroundColor(StringUtils.firstValidColor(activityInfo.warmBgColor, "#FF58B38E"))
            } else {
                binding.llArtProductLimit.setBackgroundColor(StringUtils.firstValidColor(activityInfo.startBgColor, "#FFD87672"))
            }

            //设置图标
            if (iconEmpty) {
                // With no icon, the text is centred across the whole strip and the icon frame is
                // removed.
                tvLimit.gravity = Gravity.CENTER
                flLimit.visibility = View.GONE
            } else {
                tvLimit.gravity = Gravity.CENTER_VERTICAL
                flLimit.visibility = View.VISIBLE

                val radius = CommonDimens.CORNER_RADIUS
                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the right-hand corners are rounded.
                val shapeDrawable = ShapeDrawable(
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
                        ), null, null
                    )
                )
                shapeDrawable.paint.style = Paint.Style.FILL
                shapeDrawable.paint.color =
                    if ("WARM" == activityInfo.activityStatus) StringUtils.firstValidColor(
                        activityInfo.activityTag.warmBgColor,
                        "#2BA276"
                    ) else StringUtils.firstValidColor(
                        activityInfo.activityTag.startBgColor,
                        "#CA4744"
                    )
                // Turns the frame's 0 to 1 view alpha into a 0 to 255 paint alpha. For example,
                // 0.5 gives 127.
                shapeDrawable.paint.alpha = (flLimit.alpha * 255).toInt()
                flLimit.background = shapeDrawable
                ImageLoader.loadImageAuto(ivLimit, activityInfo.activityTag.url)
            }

            //调整宽度
            val flLp = flLimit.layoutParams
            // This cast requires the icon to sit directly inside a FrameLayout in the inflated
            // layout.
            val ivLp = ivLimit.layoutParams as FrameLayout.LayoutParams
            if (showCountDown) {
                tvLimit.visibility = View.VISIBLE
                tvLimit.setTextColor(AppColors.labelTextColor)
                // The strip was made visible above, so the visibility check in
                // startActivityCountDown passes here.
                startActivityCountDown()

                flLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ivLp.gravity = Gravity.CENTER_VERTICAL
            } else {
                // INVISIBLE rather than GONE, so the text still holds its space in the strip's
                // layout.
                tvLimit.visibility = View.INVISIBLE
                cancelCountDown()
                flLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                ivLp.gravity = Gravity.CENTER

                // With no timer, only the icon shows. This overrides the status background chosen
                // above.
                binding.llArtProductLimit.setBackgroundColor(Color.TRANSPARENT)

                if ("START" == activityInfo.activityStatus && "ART_FIRST_EPISODE" == activityInfo.activityPromotionType) {
                    //首发版本无倒计时
                    activityInfo.activityStatus = "END"
                    // The recursive call sees END and takes the hidden or sold-out branch, so it
                    // does not recurse again.
                    updateLimitLabel()
                }
            }
            // Assigning the changed params back makes the new width and gravity take effect.
            flLimit.layoutParams = flLp
            ivLimit.layoutParams = ivLp
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCountDownText(timeDiff: Long, text: String) {
        // If CountDownTime.fromMillis gives at least one whole day, only the day count is shown
        // after the prefix. Otherwise it shows hours, minutes and seconds, for example the prefix
        // followed by 01:02:05 for 3725000 ms.
        val countDownTime = CountDownTime.fromMillis(timeDiff, false, true)
        val tvCountDown = binding.tvArtProductLimit
        val countText = if (countDownTime.days >= 1) {
            text + countDownTime.days + "天"
        } else {
            StringBuilder().apply {
                append(text)
                // Pads each part below 10 with a leading zero, so each part takes two digits.
                if (countDownTime.hours < 10) append(0)
                append(countDownTime.hours).append(":")

                if (countDownTime.minutes < 10) append(0)
                append(countDownTime.minutes).append(":")

                if (countDownTime.seconds < 10) append(0)
                append(countDownTime.seconds)
            }.toString()
        }
        tvCountDown.text = countText
    }
}

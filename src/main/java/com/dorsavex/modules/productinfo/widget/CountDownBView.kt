/*
 * Shows a product's promotional price banner with a countdown to the activity's end, plus a row of
 * coupon-style chips that open a coupon page when tapped. bindPrice fills the price area with
 * either regular min/max prices (and an optional struck-through daily price) or presale deposit,
 * tail and total amounts. It then starts a CountDownTimer that redraws the digits through
 * showCountDown. bindTickets builds the chips and picks the background through
 * applyBackgroundStyle, using the presale flag and promotion type that bindPrice stored, so
 * bindPrice should run first. The product id, promotion JSON and coin discount saved by
 * bindTickets feed the page opened on chip or label clicks.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuActivityVO
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PresaleInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PriceInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.dialog.ProductSpecUtils
import com.dorsavex.modules.productinfo.dialog.SubsidyTypes
import com.milania.common.drawable.RoundedBorderDrawable
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.ListUtil
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.ViewUtils2
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.TextSpan
import com.milania.common.widgets.RectangleTextView
import com.milania.common.widgets.YitIconTextView
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils

/**
 * B 组倒计时样式，含券信息（券标签列表 + 领取按钮）
 */
class CountDownBView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel sizes used for chips: this value is the right margin between chips and also part of
     * each chip's horizontal padding.
     */
    private val ticketMarginRight = DisplayUtils.dpToPx(5f)
    /**
     * Vertical padding of every chip, in pixels, also added to the horizontal padding of
     * non-presale chips.
     */
    private val ticketPaddingVertical = DisplayUtils.dpToPx(3f)

    private val priceText: TextView
    private val dailyPriceText: TextView
    private val dailyPriceLayout: LinearLayout
    private val rightDailyPriceText: TextView
    private val rightDailyPriceLayout: LinearLayout
    private val rightDailyPriceFlexLayout: FlexboxLayout
    private val dailyPriceWithDividerLayout: LinearLayout
    private val promotionDescText: TextView
    private val activityDescText: TextView
    private val countLayout: LinearLayout
    private val hourText: TextView
    private val minuteText: TextView
    private val secondText: TextView
    private val desText: TextView
    private val dot1View: View
    private val dot2View: View
    private val trapezoidBgView: ProductTrapezoidBgView
    private val dailyPriceLabelText: TextView
    private val activityLabelView: RectangleTextView
    private val ticketContainer: View
    private val ticketsLayout: LinearLayout
    private val receiveText: TextView
    private val receiveIcon: YitIconTextView
    private val ticketReceiveLayout: View

    /**
     * Written by bindPrice (true on the deposit path) and read by bindTickets when it chooses the
     * background, so it is stale until bindPrice has run.
     */
    private var presale: Boolean = false
    /**
     * Copied from the activity at the end of bindPrice and passed to applyBackgroundStyle by
     * bindTickets.
     */
    private var activityPromotionType: String? = null
    private var ticketReceiveListener: View.OnClickListener? = null
    /**
     * At most one timer is kept; bindPrice cancels the old one before creating a new one, and
     * cancelTimer drops it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Both set by checkFlashSale; flashSaleLabel only changes when a proceeding flash-sale play
     * method is found.
     */
    private var isFlashSale: Boolean = false
    private var flashSaleLabel: String? = null
    /**
     * Saved by bindTickets and sent to the coupon page; they stay 0/null if a chip is tapped
     * before bindTickets has run.
     */
    private var productId: Int = 0
    private var promotionJson: String? = null
    private var coinDiscount: Int = 0

    /**
     * External listener run after the coupon page is opened when the chip container is tapped; it
     * is not run for taps on the activity label.
     */
    var ticketReceiveOnClickListener: View.OnClickListener?
        get() = ticketReceiveListener
        set(listener) {
            ticketReceiveListener = listener
        }

    /**
     * Builds a new params object on each read, so each chip added by createTicketView gets its own
     * instance.
     */
    private val ticketLayoutParams: LinearLayout.LayoutParams
        get() {
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.rightMargin = ticketMarginRight
            return layoutParams
        }

    /**
     * 所有券标签文字，以逗号分隔
     */
    val ticketTitle: String
        get() {
            // Joins the non-empty texts of the TextView chips with commas, then drops the trailing
            // comma. For example, chips "A" and "B" build "A,B," and return "A,B"; no chips return
            // "".
            val titleBuilder = StringBuilder()
            for (i in 0 until ticketsLayout.childCount) {
                val childAt = ticketsLayout.getChildAt(i)
                if (childAt is TextView) {
                    val textTicket = childAt
                    if (!TextUtils.isEmpty(textTicket.text)) {
                        titleBuilder.append(textTicket.text).append(",")
                    }
                }
            }
            return if (titleBuilder.length > 1) titleBuilder.substring(0, titleBuilder.length - 1) else ""
        }

    /**
     * The view starts hidden and only becomes visible once bindPrice receives both price info and
     * an activity.
     */
    init {
        inflate(context, R.layout.yit_product_layout_count_down_b, this)
        orientation = LinearLayout.VERTICAL
        visibility = View.GONE
        priceText = findViewById(R.id.tv_price)
        ViewUtils2.setTypefaceDinMedium(priceText)
        dailyPriceText = findViewById(R.id.tv_daily_price)
        dailyPriceLayout = findViewById(R.id.ll_daily_price)
        rightDailyPriceText = findViewById(R.id.tv_price_right_daily_price)
        rightDailyPriceLayout = findViewById(R.id.ll_price_right_daily_price)
        rightDailyPriceFlexLayout = findViewById(R.id.fbl_price_right_daily_price)
        dailyPriceWithDividerLayout = findViewById(R.id.ll_daily_price_with_divider)
        promotionDescText = findViewById(R.id.tv_promotion_desc)
        activityDescText = findViewById(R.id.tv_activity_desc)
        countLayout = findViewById(R.id.rl_count)
        hourText = findViewById(R.id.tv_hour)
        minuteText = findViewById(R.id.tv_minute)
        secondText = findViewById(R.id.tv_second)
        desText = findViewById(R.id.tv_des)
        dot1View = findViewById(R.id.tv_dot1)
        dot2View = findViewById(R.id.tv_dot2)
        trapezoidBgView = findViewById(R.id.trapezoid_bg)
        dailyPriceLabelText = findViewById(R.id.tv_daily_price_label)

        // 划线价
        dailyPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        rightDailyPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        activityLabelView = findViewById(R.id.tv_activity_label)
        ticketContainer = findViewById(R.id.cl_ticket_container)
        ticketsLayout = findViewById(R.id.ll_tickets)
        receiveText = findViewById(R.id.tv_receive)
        receiveIcon = findViewById(R.id.yitv_recive)
        ticketReceiveLayout = findViewById(R.id.ll_ticket_receive)

        // A tap on the chip area opens the coupon page first and then forwards the same view to
        // the external listener, if one is set.
        ticketContainer.setOnClickListener(object : ClickThrottleListener() {
            public override fun onSafeClick(v: View) {
                openCouponReceivePage()
                ticketReceiveListener?.onClick(v)
            }
        })
        activityLabelView.setOnClickListener(object : ClickThrottleListener() {
            public override fun onSafeClick(v: View) {
                openCouponReceivePage()
            }
        })
    }

    /**
     * Fills the price area and restarts the countdown. It returns early and hides the whole view
     * when price info or activity is null, leaving any running timer untouched.
     */
    fun bindPrice(
        priceInfo: Api_NodePRODUCT_PriceInfo?,
        activity: Api_NodeAMCLIENT_SpuActivityVO?,
        presale: Api_NodePRODUCT_PresaleInfo?,
        productDetail: Api_NodePRODUCT_ProductDetail,
        preSaleRight: Boolean
    ) {
        if (priceInfo == null || activity == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // Runs before the price sizing below, because that sizing reads the activity label
        // visibility this call sets.
        bindActivityInfo(activity)

        // No presale info means regular pricing: a single price when min equals max, otherwise a
        // "min~max" range.
        if (presale == null) {
            rightDailyPriceFlexLayout.setShowDividerVertical(SHOW_DIVIDER_MIDDLE)
            val priceBuilder = SpanBuilder()
            if (priceInfo.minPrice == priceInfo.maxPrice) {
                priceBuilder.append(TextSpan("¥", ContextCompat.getColor(context, R.color.white), 16f))
                priceBuilder.append(TextSpan(NumberFormatUtils.formatCents(priceInfo.minPrice), ContextCompat.getColor(context, R.color.white), 28f))
            } else {
                val priceStr = NumberFormatUtils.formatCents(priceInfo.minPrice) + "~" + NumberFormatUtils.formatCents(priceInfo.maxPrice)
                // A range whose maxPrice is 100000 or more drops to 16f only when the activity
                // label is showing or the activity is a subsidy type; otherwise it stays at 28f.
                // For example, min 9900 and max 120000 with the label visible gives 16f.
                val priceSize = if (priceInfo.maxPrice >= 100000) {
                    if (activityLabelView.visibility == View.VISIBLE || SubsidyTypes.isSubsidy(
                            activity.activityPromotionType
                        )
                    ) {
                        16f
                    } else {
                        28f
                    }
                } else {
                    28f
                }
                priceBuilder.append(TextSpan("¥", ContextCompat.getColor(context, R.color.white), 16f))
                priceBuilder.append(TextSpan(priceStr, ContextCompat.getColor(context, R.color.white), priceSize))
            }
            priceText.text = priceBuilder.build()

            // The struck-through daily price, single or as a range, is shown only when
            // maxDailyPrice is greater than maxPrice; otherwise the daily price, its label and its
            // divider row are all hidden.
            if (NumberFormatUtils.isGreaterThan(priceInfo.maxDailyPrice, priceInfo.maxPrice)) {
                val dailyPrice = if (priceInfo.minDailyPrice == priceInfo.maxDailyPrice) {
                    "¥" + NumberFormatUtils.formatCents(priceInfo.minDailyPrice)
                } else {
                    "¥" + NumberFormatUtils.formatCents(priceInfo.minDailyPrice) + "~" + NumberFormatUtils.formatCents(priceInfo.maxDailyPrice)
                }
                rightDailyPriceFlexLayout.setDividerDrawableVertical(
                    ContextCompat.getDrawable(
                        rightDailyPriceFlexLayout.context, R.drawable.yit_productinfo_count_down_price_small_horizontal_divider
                    )
                )
                rightDailyPriceLayout.visibility = View.GONE
                dailyPriceWithDividerLayout.visibility = View.VISIBLE
                dailyPriceText.visibility = View.VISIBLE
                dailyPriceLabelText.visibility = View.VISIBLE
                dailyPriceText.text = dailyPrice
            } else {
                rightDailyPriceFlexLayout.setDividerDrawableVertical(
                    ContextCompat.getDrawable(
                        rightDailyPriceFlexLayout.context, R.drawable.yit_productinfo_count_down_price_small_horizontal_divider
                    )
                )
                rightDailyPriceLayout.visibility = View.GONE
                dailyPriceWithDividerLayout.visibility = View.GONE
                dailyPriceLabelText.visibility = View.GONE
                dailyPriceText.visibility = View.GONE
            }

            // The promotion description is shown only for subsidy activities that have a non-empty
            // description.
            if (SubsidyTypes.isSubsidy(activity.activityPromotionType)) {
                if (!TextUtils.isEmpty(activity.promotionDesc)) {
                    promotionDescText.visibility = View.VISIBLE
                    promotionDescText.text = activity.promotionDesc
                } else {
                    promotionDescText.visibility = View.GONE
                }
            } else {
                promotionDescText.visibility = View.GONE
            }
            this.presale = false
        } else {
            // Presale path: the big text shows the deposit, and the label view is reused for the
            // tail and total amounts while the struck-through daily price stays hidden.
            rightDailyPriceFlexLayout.setShowDividerVertical(SHOW_DIVIDER_MIDDLE)
            rightDailyPriceFlexLayout.setDividerDrawableVertical(
                ContextCompat.getDrawable(
                    rightDailyPriceFlexLayout.context, R.drawable.yit_productinfo_count_down_price_small_horizontal_divider
                )
            )
            promotionDescText.visibility = View.GONE
            rightDailyPriceLayout.visibility = View.GONE
            dailyPriceWithDividerLayout.visibility = View.VISIBLE
            dailyPriceLabelText.visibility = View.VISIBLE
            dailyPriceText.visibility = View.GONE

            val priceBuilder = SpanBuilder()
            if (presale.minDepositAmount == presale.maxDepositAmount) {
                priceBuilder.append(TextSpan("定金" + "¥", ContextCompat.getColor(context, R.color.white), 16f))
                priceBuilder.append(TextSpan(NumberFormatUtils.formatCents(presale.minDepositAmount), ContextCompat.getColor(context, R.color.white), 28f))
            } else {
                priceBuilder.append(TextSpan("定金" + "¥", ContextCompat.getColor(context, R.color.white), 16f))
                priceBuilder.append(
                    TextSpan(
                        NumberFormatUtils.formatCents(presale.minDepositAmount) + "~" + NumberFormatUtils.formatCents(presale.maxDepositAmount), ContextCompat.getColor(
                            context, R.color.white
                        ), 28f
                    )
                )
            }
            priceText.text = priceBuilder.build()

            val totalPriceBuilder = SpanBuilder()
            // With preSaleRight only the minimum total is shown. Otherwise the tail and total
            // appear, with a "from" suffix on both when min and max totals differ.
            if (preSaleRight) {
                totalPriceBuilder.append(
                    TextSpan("总价" + "¥" + NumberFormatUtils.formatCents(presale.minTotalAmount), ContextCompat.getColor(context, R.color.white), 12f)
                )
            } else {
                if (presale.minTotalAmount == presale.maxTotalAmount) {
                    totalPriceBuilder.append(
                        TextSpan(
                            "尾款" + " ¥" + NumberFormatUtils.formatCents(presale.minTailAmount) + "，总价¥" + NumberFormatUtils.formatCents(presale.minTotalAmount), ContextCompat.getColor(
                                context, R.color.white
                            ), 12f
                        )
                    )
                } else {
                    totalPriceBuilder.append(
                        TextSpan(
                            "尾款" + " ¥" + NumberFormatUtils.formatCents(presale.minTailAmount) + "起，总价¥" + NumberFormatUtils.formatCents(presale.minTotalAmount) + "起", ContextCompat.getColor(
                                context, R.color.white
                            ), 12f
                        )
                    )
                }
            }
            dailyPriceLabelText.text = totalPriceBuilder.build()

            this.presale = true
        }
        activityPromotionType = activity.activityPromotionType

        val endTime = activity.endTime
        // A null endTime counts as 0, so the remaining time goes negative and showCountDown hides
        // the view. CountDownTimer.start then calls onFinish straight away for a non-positive
        // duration, which shows the view again with zeroed digits.
        val countDownTime = (endTime?.time ?: 0L) - System.currentTimeMillis()
        val tag = activity.tag
        showCountDown(countDownTime, tag?.label)
        // The previous timer is cancelled first so two timers never write to the same digit views.
        countDownTimer?.cancel()
        // Ticks every tenth of a second. onTick passes the remaining milliseconds and onFinish
        // passes exactly 0, which selects the zeroed display in showCountDown.
        countDownTimer = object : CountDownTimer(countDownTime, DateUtils.SECOND_IN_MILLIS / 10) {
            override fun onTick(millisUntilFinished: Long) {
                showCountDown(millisUntilFinished, activity.tag?.label)
            }

            override fun onFinish() {
                showCountDown(0, activity.tag?.label)
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Shows the activity label only for flash sales that are not subsidy types and have a
     * non-empty label. It always sets the description to the tag label, or "" when there is no
     * tag.
     */
    private fun bindActivityInfo(activityVO: Api_NodeAMCLIENT_SpuActivityVO) {
        checkFlashSale(activityVO)
        if (isFlashSale && !SubsidyTypes.isSubsidy(activityVO.activityPromotionType)) {
            if (TextUtils.isEmpty(flashSaleLabel)) {
                activityLabelView.visibility = View.GONE
            } else {
                activityLabelView.visibility = View.VISIBLE
                activityLabelView.text = flashSaleLabel
            }
        } else {
            activityLabelView.visibility = View.GONE
        }
        val tag = activityVO.tag
        val label = tag?.label ?: ""
        activityDescText.text = label
        activityDescText.requestLayout()
    }

    /**
     * An activity counts as a flash sale either by its tag type or, failing that, by its first
     * play method that is both a flash sale and proceeding; that method's label is taken from its
     * tag.
     */
    private fun checkFlashSale(activityVO: Api_NodeAMCLIENT_SpuActivityVO) {
        val tag = activityVO.tag
        isFlashSale = "PLAYMETHOD_FLASH_SALE" == tag?.tagType
        if (!isFlashSale && ListUtil.isNotEmpty(activityVO.spuPlayMethodInfoList)) {
            // 进行中的秒杀玩法也视为秒杀
            for (method in activityVO.spuPlayMethodInfoList) {
                if ("FLASH_SALE" == method.playMethodType && "ACTIVITY_PROCEEDING" == method.playMethodState) {
                    isFlashSale = true
                    flashSaleLabel = method.tag?.label ?: ""
                    break
                }
            }
        }
    }

    /**
     * Rebuilds the chip row in a fixed order: labels of proceeding play methods that are not flash
     * sales, then coupon labels, then the coin-discount percentage. It also sets the receive
     * button text.
     */
    fun bindTickets(productDetail: Api_NodePRODUCT_ProductDetail, productId: Int, promotionJson: String?) {
        val activityInformationV2 = productDetail.activityInformationV2
        val couponTags = productDetail.couponTag
        val couponButtonText = productDetail.couponButtonText
        this.promotionJson = promotionJson
        this.productId = productId

        val flashSaleTags = ArrayList<String>()
        val spuPlayMethodInfoList = activityInformationV2?.processingActivity?.spuPlayMethodInfoList
        if (ListUtil.isNotEmpty(spuPlayMethodInfoList)) {
            for (method in spuPlayMethodInfoList!!) {
                // Only non-flash-sale methods in the proceeding state with a non-empty tag label
                // are collected here, despite the list's name.
                if ("FLASH_SALE" != method.playMethodType && "ACTIVITY_PROCEEDING" == method.playMethodState && !TextUtils.isEmpty(
                        method.tag?.label
                    )
                ) {
                    flashSaleTags.add(method.tag.label)
                }
            }
        }

        // With no coupons, no collected play-method labels and a coin discount of zero or less,
        // the chip area is hidden and the background is styled for the no-ticket case.
        if (ListUtil.isEmpty(couponTags) && flashSaleTags.size == 0 && productDetail.yitCoinDiscount <= 0) {
            ticketContainer.visibility = View.GONE
            applyBackgroundStyle(presale, activityPromotionType, false)
            return
        }

        applyBackgroundStyle(presale, activityPromotionType, true)
        ticketContainer.visibility = View.VISIBLE
        // Old chips are removed before adding, so rebinding does not duplicate them.
        ticketsLayout.removeAllViews()

        if (ListUtil.isNotEmpty(flashSaleTags)) {
            for (flashTag in flashSaleTags) {
                ticketsLayout.addView(createTicketView(flashTag, true))
            }
        }

        if (ListUtil.isNotEmpty(couponTags)) {
            for (couponTag in couponTags!!) {
                if (!TextUtils.isEmpty(couponTag.label)) {
                    val label = couponTag.label
                    ticketsLayout.addView(createTicketView(label, false))
                }
            }
        }

        val yitCoinDiscount = productDetail.yitCoinDiscount
        if (yitCoinDiscount > 0) {
            // Kept for the coupon page request; it is only written when the discount is positive.
            coinDiscount = yitCoinDiscount
            ticketsLayout.addView(createTicketView("购物金抵" + productDetail.yitCoinDiscount + "%", false))
        }

        receiveText.text = couponButtonText
    }

    /**
     * Three cases: a positive remaining time shows days and two-digit hour, minute and second;
     * exactly 0 shows "00" for all and swaps in the given title; a negative time hides the whole
     * view.
     */
    private fun showCountDown(countDownTime: Long, countDownTitle: String?) {
        if (countDownTime > 0) {
            visibility = View.VISIBLE
            // Index 0 is shown as a day count in the description text, and indexes 1 to 3 fill the
            // hour, minute and second views.
            val aryTime = ProductSpecUtils.splitDuration(countDownTime)
            desText.visibility = View.VISIBLE
            if (aryTime[0] > 0) {
                desText.text = "距结束" + aryTime[0] + "天 "
            } else {
                desText.text = "距结束"
            }

            if (aryTime[1] > 0) {
                // Pads to two digits, so 7 becomes "07", 12 stays "12", and zero or below shows
                // "00". The minute and second blocks below follow the same rule.
                if (aryTime[1] < 10) {
                    hourText.text = "0" + aryTime[1]
                } else {
                    hourText.text = aryTime[1].toString()
                }
            } else {
                hourText.text = "00"
            }

            if (aryTime[2] > 0) {
                if (aryTime[2] < 10) {
                    minuteText.text = "0" + aryTime[2]
                } else {
                    minuteText.text = aryTime[2].toString()
                }
            } else {
                minuteText.text = "00"
            }

            if (aryTime[3] > 0) {
                if (aryTime[3] < 10) {
                    secondText.text = "0" + aryTime[3]
                } else {
                    secondText.text = aryTime[3].toString()
                }
            } else {
                secondText.text = "00"
            }
        } else if (countDownTime == 0L) {
            // At zero the description is replaced by the title and the "until end" prefix is
            // hidden.
            visibility = View.VISIBLE
            activityDescText.text = countDownTitle ?: ""
            activityDescText.requestLayout()
            desText.visibility = View.GONE
            hourText.text = "00"
            minuteText.text = "00"
            secondText.text = "00"
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Presale takes precedence over subsidy, and subsidy over the normal style. Each branch sets
     * the banner background, the top padding of the right price column and the digit circle
     * drawable.
     */
    private fun applyBackgroundStyle(isPresale: Boolean, promotionType: String?, hasTicket: Boolean) {
        val circleResId: Int
        if (isPresale) {
            trapezoidBgView.applyStyle(false, true, ContextCompat.getColor(context, R.color.color_ec8e57), 0, 0f, 0f)
            circleResId = R.drawable.yit_product_bg_count_down_circle_presale
            rightDailyPriceFlexLayout.setPadding(0, CommonDimens.presalePaddingTop, 0, 0)
        } else if (SubsidyTypes.isSubsidy(promotionType)) {
            // For subsidies the larger background is used only when the chip row is shown.
            if (hasTicket) {
                trapezoidBgView.setBackgroundResource(R.drawable.yit_product_bg_super_allowance_large)
            } else {
                trapezoidBgView.setBackgroundResource(R.drawable.bg_super_allowance)
            }
            circleResId = R.drawable.yit_product_bg_count_down_circle
            rightDailyPriceFlexLayout.setPadding(0, CommonDimens.subsidyPaddingTop, 0, 0)
        } else {
            rightDailyPriceFlexLayout.setPadding(0, CommonDimens.normalPaddingTop, 0, 0)
            trapezoidBgView.setBackgroundResource(R.drawable.yit_product_bg_normal)
            circleResId = R.drawable.yit_product_bg_count_down_circle_red
        }
        // These receive-button colours are the same for all three styles.
        ticketReceiveLayout.setBackgroundResource(R.color.transparent)
        receiveIcon.setTextColor(AppColors.receiveTextColor)
        receiveText.setTextColor(AppColors.receiveTextColor)
        // Each digit view gets its own getDrawable call with the drawable chosen above.
        hourText.background = ContextCompat.getDrawable(context, circleResId)
        minuteText.background = ContextCompat.getDrawable(context, circleResId)
        secondText.background = ContextCompat.getDrawable(context, circleResId)
    }

    /**
     * Stops the countdown; apart from a new bindPrice call, this is the only place in this class
     * that cancels the timer.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The flag is true for play-method chips, which get a drawable border and 5dp side padding.
     * Coupon and coin chips get a RoundedBorderDrawable and 5dp + 3dp side padding.
     */
    private fun createTicketView(text: String, presale: Boolean): TextView {
        val ticket = TextView(context)
        ticket.text = text
        ticket.textSize = 12f
        ticket.setTextColor(ContextCompat.getColor(context, R.color.color_C13B38))
        ticket.maxLines = 1
        ticket.gravity = Gravity.CENTER
        val ticketBackground: Drawable? =
            if (presale) {
                ContextCompat.getDrawable(context, R.drawable.yit_product_bg_shape_radius_4_strock_c13b38)
            } else {
                // Border colour, a 0.5dp stroke and two further dp sizes passed to
                // RoundedBorderDrawable as its constructor takes them.
                RoundedBorderDrawable(
                    ContextCompat.getColor(context, R.color.color_C13B38),
                    DisplayUtils.dpToPx(0.5f),
                    DisplayUtils.dpToPx(2f),
                    DisplayUtils.dpToPx(4f)
                )
            }
        ticket.background = ticketBackground
        if (presale) {
            ticket.setPadding(ticketMarginRight, ticketPaddingVertical, ticketMarginRight, ticketPaddingVertical)
        } else {
            ticket.setPadding(
                ticketMarginRight + ticketPaddingVertical,
                ticketPaddingVertical,
                ticketMarginRight + ticketPaddingVertical,
                ticketPaddingVertical
            )
        }
        ticket.layoutParams = ticketLayoutParams
        return ticket
    }

    /**
     * Opens the coupon page with no transition animation, passing the id, source, promotion JSON
     * and coin discount last saved by bindTickets.
     */
    private fun openCouponReceivePage() {
        val postcard = Navigator.newRequest("https://h5app.shop.example/apponly_coupon_receive.html")
        postcard.withInt("id", productId)
        postcard.withString("source", "product")
        postcard.withString("promotionjson", promotionJson)
        postcard.withInt("yitCoinDiscount", coinDiscount)
        postcard.withAnim(0, 0)
        postcard.navigate(context)
    }

}

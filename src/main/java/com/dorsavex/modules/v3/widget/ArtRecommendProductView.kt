/*
 * Renders one artisan product card in a feed. bind() fills the image, the title with label and
 * video icons, the spec or sales line and the price, then shows either a limited-time countdown
 * strip or a rank strip and records an exposure event. The listeners set in init read the
 * productInfo and position stored by the last bind, so before any bind they find null data. A
 * companion-level reference holds the card whose dislike overlay was opened last, so opening a new
 * overlay first hides the old one. A hidden WindowStateView starts and cancels the countdown as
 * the window shows or hides; when a countdown ends, the activity status on productInfo is
 * rewritten and bind runs again.
 */
package com.dorsavex.modules.v3.widget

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
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.cms.art.feed.event.dislike.DislikeEvents
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.dorsavex.modules.cms.R
import com.milania.common.base.app.AppSession
import com.milania.common.image.ImageLoader
import com.milania.common.image.TagTextHelper
import com.milania.common.tuple.AppColors
import com.milania.common.tuple.CommonDimens
import com.milania.common.helper.share.ShareHelper
import com.milania.common.utils.BitmapUtil
import com.milania.common.utils.ImageRatioUtils
import com.milania.common.utils.LoginNavigator
import com.milania.common.utils.ProductLabelUtils
import com.milania.common.utils.SAStat
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.UrlUtil
import com.milania.common.widgets.ScaleImageView
import com.milania.common.widgets.WindowStateView
import com.milania.common.widgets.countdown.CountDownTime
import com.milania.navigator.Navigator
import com.milania.navigator.util.UrlUtil as LinkUrlUtil
import com.milania.utils.DisplayUtils
import com.milania.utils.StringUtils
import com.milania.utils.DateUtil
import org.greenrobot.eventbus.EventBus

class ArtRecommendProductView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Computed once per instance and used as the target width of the resized thumbnail URL, with
     * height 0.
     */
    private val halfScreenWidth = DisplayUtils.getDisplayWidth() / 2
    /**
     * Compared with "CMSArtLifeFragment" to choose between two sets of event ids for clicks, the
     * dislike panel and exposure. It must be set before bind, because bind sends the exposure
     * event at its end.
     */
    var mSource = ""
    /**
     * Null until the first bind. Listeners and the countdown read whatever the latest bind stored
     * here.
     */
    private var productInfo: Api_NodeSOCIAL_ArtProductInfo? = null
    /**
     * Sent with DislikeEvents and in tracking fields, and passed back to bind when a countdown
     * finishes.
     */
    private var position = 0    // 商品在商品流中的位置
    /**
     * Holds the last started timer. startCountDown cancels it before creating a new one, so one
     * view never runs two timers.
     */
    private var countDownTimer: CountDownTimer? = null

    private val contentLayout: LinearLayout
    private val thumbImage: ScaleImageView
    private val titleText: TextView
    private val specText: TextView
    private val supplierText: TextView
    private val priceLayout: LinearLayout
    private val priceDot: View
    private val priceText: TextView
    private val deletePriceText: TextView
    private val saleText: TextView
    private val limitLayout: LinearLayout
    private val limitLabelLayout: FrameLayout
    private val limitLabelImage: ImageView
    private val limitText: TextView
    private val rankLayout: LinearLayout
    private val rankText: TextView
    private val moreImage: ImageView
    private val shadowImage: ImageView
    private val dislikeLayout: RelativeLayout
    private val dislikeSubmitText: TextView
    private val dislikeLogoImage: ImageView
    private val shareLayout: LinearLayout
    private val shareText: TextView
    /**
     * A zero-size child used only for its window visibility callbacks, which drive the countdown.
     */
    private val windowStateView: WindowStateView

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(AppColors.colorBackground)
        // Attaches the layout to this view. It must run before the findViewById calls below, which
        // search this view's children.
        LayoutInflater.from(context).inflate(R.layout.yit_cms_v3_wgt_art_recommend_product, this, true)

        contentLayout = findViewById(R.id.ll_art_recommend_product_content)
        thumbImage = findViewById(R.id.iv_art_recommend_product_thumb)
        titleText = findViewById(R.id.tv_art_recommend_product_title)
        specText = findViewById(R.id.tv_art_recommend_product_spec)
        supplierText = findViewById(R.id.tv_art_recommend_product_supplier)
        priceLayout = findViewById(R.id.ll_art_recommend_product_price)
        priceDot = findViewById(R.id.v_art_recommend_product_price_dot)
        priceText = findViewById(R.id.tv_art_recommend_product_price)
        deletePriceText = findViewById(R.id.tv_art_recommend_product_price_delete)
        saleText = findViewById(R.id.tv_art_recommend_product_sale)
        limitLayout = findViewById(R.id.ll_art_recommend_product_limit)
        limitLabelLayout = findViewById(R.id.fl_art_recommend_product_limit_label)
        limitLabelImage = findViewById(R.id.iv_art_recommend_product_limit_label)
        limitText = findViewById(R.id.tv_art_recommend_product_limit)
        rankLayout = findViewById(R.id.ll_art_recommend_product_rank)
        rankText = findViewById(R.id.tv_art_recommend_product_rank)
        moreImage = findViewById(R.id.iv_art_recommend_product_more)
        shadowImage = findViewById(R.id.iv_art_recommend_product_shadow)
        dislikeLayout = findViewById(R.id.rl_art_recommend_product_dislike)
        dislikeSubmitText = findViewById(R.id.tv_art_recommend_product_dislike_submit)
        dislikeLogoImage = findViewById(R.id.iv_art_recommend_product_dislike_logo)
        shareLayout = findViewById(R.id.ll_art_recommend_product_share)
        shareText = findViewById(R.id.tv_art_recommend_product_share)

        // 监听窗口可见性，用于启停倒计时
        windowStateView = WindowStateView(context)

        // ClickThrottleListener forwards the click to onSafeClick.
        contentLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // 来源为 CMSArtLifeFragment 时使用单独的埋点
                if ("CMSArtLifeFragment" == mSource) {
                    // mSource only picks the event id; the extra fields come from
                    // getSAStatEventMore, which is null before bind.
                    SAStat.trackClick(v, "e_68202111241623", getSAStatEventMore())
                } else {
                    SAStat.trackClick(v, "e_68202102221101", getSAStatEventMore())
                }
                Navigator.navigate(v.context, productInfo?.pageLink)
            }
        })

        // 点击更多
        moreImage.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                showDislikePanel(v)
            }
        })

        // 长按更多
        contentLayout.setOnLongClickListener {
            showDislikePanel(it)
            true
        }

        // 点击榜单
        rankLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // Checks that a first rank entry exists; only then are the event sent and its link
                // opened.
                if (productInfo != null && productInfo!!.rankInfos != null
                    && productInfo!!.rankInfos.size > 0 && productInfo!!.rankInfos[0] != null) {
                    if ("CMSArtLifeFragment" == mSource) {
                        SAStat.trackClick(v, "e_68202112131758", getSAStatEventMore())
                    } else {
                        SAStat.trackClick(v, "e_68202108041221", getSAStatEventMore()) }
                    Navigator.navigate(v.context, productInfo!!.rankInfos[0].link)
                }
            }
        })

        // 不喜欢浮层--空白处点击
        dislikeLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // A tap on the blank part of the overlay closes it.
                hideDislike()
            }
        })

        // 不喜欢浮层--提交不喜欢
        dislikeSubmitText.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // Does nothing before bind.
                if (productInfo == null) {
                    return
                }
                // A logged-out user is sent to login and nothing is posted.
                if (!AppSession.getInstance().isLoggedIn()) {
                    LoginNavigator.login(context)
                    return
                }
                //提交不喜欢
                SAStat.trackClick(v, "e_68202106281751", getSAStatEventMore())
                // Posts the product id and feed position. The overlay is not hidden here; this
                // handler only posts the event.
                EventBus.getDefault().post(DislikeEvents.create(productInfo!!.id, position))
            }
        })

        // 获取分享口令
        shareLayout.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // Without a non-empty pageLink there is nothing to share, so neither the event nor
                // the fetch happens.
                if (productInfo == null || productInfo!!.pageLink == null || productInfo!!.pageLink.isEmpty()) {
                    return
                }
                SAStat.trackClick(v, "e_68202109021623", SAStat.EventMore.build()
                    .putKv("community_spu_id", productInfo?.id.toString())
                    .putKv("community_spu_name", productInfo?.productName)
                    .putKv("position", position.toString()))
                // The fetched link goes to PageLinkCallback, which opens the share panel with the
                // clicked view's context.
                ShareHelper.fetchShareLink(LinkUrlUtil.normalizeUrl(productInfo!!.pageLink), PageLinkCallback(v))
            }
        })

        // When the window shows, the countdown is rebuilt from the current time. When it hides,
        // the timer is cancelled, so no ticks or rebinds run in the background.
        windowStateView.setOnViewVisibilityChangeListener(object : WindowStateView.VisibilityChangeListener {
            override fun onVisible() {
                // 窗口在前台后启动倒计时
                startCountDown()
            }

            override fun onInvisible() {
                // 窗口在后台时取消倒计时
                cancelCountDown()
            }
        })
        // Added after inflation with 0×0 size, so it takes no space but still gets window
        // visibility changes.
        addView(windowStateView, LayoutParams(0, 0))
    }

    /**
     * Any visibility other than VISIBLE closes the overlay, so a hidden card never reappears with
     * a blurred panel open.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            hideDislike()
        }
    }

    /**
     * Returns null before bind. If artisanInfo or its fields are null, Kotlin's toString on null
     * gives the string "null" for user_id and user_name.
     */
    private fun getSAStatEventMore(): SAStat.EventMore? {
        if (productInfo == null) {
            return null
        }
        return SAStat.EventMore.build()
            .putKv("community_spu_id", productInfo!!.id.toString())
            .putKv("community_spu_name", productInfo!!.productName)
            .putKv("user_id", productInfo?.artisanInfo?.id.toString())
            .putKv("user_name", productInfo?.artisanInfo?.nickname.toString())
            .putKv("type", "ArtProductInfo")
            .putKv("position", position.toString())
            .putKv("recallId", productInfo!!.recallId)
            .putKv("extrapayload", productInfo!!.extrapayload)
            .putKv("configContent", productInfo!!.ABTestValue)
    }

    /**
     * Views may be reused for other products, so every branch sets visibility explicitly instead
     * of relying on the previous state.
     */
    @SuppressLint("SetTextI18n")
    fun bind(productInfo: Api_NodeSOCIAL_ArtProductInfo, position: Int) {
        // Stored first, because the listeners, tracking fields and countdown callbacks read these
        // fields.
        this.productInfo = productInfo
        this.position = position

        // 隐藏不喜欢浮层
        hideDislike()

        // 绑定商品图片
        thumbImage.setScaleRatio(ImageRatioUtils.getRatio(productInfo.carouselImage?.width ?: 0, productInfo.carouselImage?.height ?: 0))
        ImageLoader.loadImage(thumbImage, UrlUtil.getResizedImageUrl(productInfo.carouselImage?.url ?: "", halfScreenWidth, 0))
        // 绑定商品标题
        val titleBuilder = SpannableStringBuilder()
        // A result of 0 means no label drawable, and no icon is added.
        val labelResId = ProductLabelUtils.getLabelDrawableRes(productInfo.productLabelStr)
        if (labelResId != 0) {
            // Appends two spaces. The span on index 0–1 replaces the first space with the label
            // image; the second space separates it from what follows.
            titleBuilder.append("  ")
            titleBuilder.setSpan(TagTextHelper.VerticalCenterImageSpan(context, labelResId), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        if (productInfo.hasDetailVideo) {
            titleBuilder.append("  ")
            // length-2..length-1 always lands on the first space of the pair just added: 0–1
            // without a label, 2–3 with one. The title then starts at index 2 or 4.
            titleBuilder.setSpan(TagTextHelper.VerticalCenterImageSpan(context, R.drawable.icon_art_product_video), titleBuilder.length - 2, titleBuilder.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        titleBuilder.append(productInfo.artRenderName)
        titleText.text = titleBuilder
        // Art-life category products show only the sales count; other products show attributes and
        // supplier instead of sales.
        if (productInfo.isArtLifeCategory) {
            // 艺术生活馆
            specText.visibility = View.GONE
            supplierText.visibility = View.GONE
            if (productInfo.salesCount > 0) {
                saleText.visibility = View.VISIBLE
                // For example, salesCount 12 puts 12 between the fixed prefix and suffix.
                saleText.text = "已售" + productInfo.salesCount + "件"
            } else {
                saleText.visibility = View.GONE
            }
        } else {
            // 绑定商品属性
            saleText.visibility = View.GONE
            if (StringUtils.isEmpty(productInfo.productAttributesStr)) {
                specText.visibility = View.GONE
            } else {
                specText.visibility = View.VISIBLE
                specText.text = productInfo.productAttributesStr
            }
            // 绑定商品品牌
            if (StringUtils.isEmpty(productInfo.supplierName)) {
                supplierText.visibility = View.GONE
            } else {
                supplierText.visibility = View.VISIBLE
                supplierText.text = productInfo.supplierName
            }
        }
        // 绑定商品价格
        if ("normal" == productInfo.saleType) {
            if (StringUtils.isEmpty(productInfo.priceStr)) {
                priceLayout.visibility = View.GONE
            } else {
                priceLayout.visibility = View.VISIBLE
                priceDot.visibility = View.GONE
                priceText.text = productInfo.priceStr
                // A price with no underline price uses the normal color. With an underline price,
                // the price is highlighted and the struck-through old price is shown beside it.
                if (productInfo.underlinePriceStr.isNullOrEmpty()) {
                    priceText.setTextColor(AppColors.textNormal)
                    deletePriceText.visibility = View.GONE
                } else {
                    priceText.setTextColor(AppColors.highlight)
                    deletePriceText.visibility = View.VISIBLE
                    // setPaintFlags replaces every existing flag with strike-through plus
                    // anti-aliasing.
                    deletePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                    deletePriceText.text = productInfo.underlinePriceStr
                    // A range such as "99~199" is wider, so the two prices are stacked vertically
                    // instead of placed side by side.
                    if (productInfo.underlinePriceStr.contains("~")) {
                        priceLayout.orientation = LinearLayout.VERTICAL
                    } else {
                        priceLayout.orientation = LinearLayout.HORIZONTAL
                    }
                }
            }
        } else {
            priceLayout.visibility = View.VISIBLE
            priceDot.visibility = View.VISIBLE
            priceText.setTextColor(AppColors.textNormal)
            priceText.text = "已售出"
            deletePriceText.visibility = View.GONE
        }
        // 限时样式
        if ("WARM" == productInfo.activityInfo?.activityStatus || "START" == productInfo.activityInfo?.activityStatus) {
            rankLayout.visibility = View.GONE
            limitLayout.visibility = View.VISIBLE
            if ("WARM" == productInfo.activityInfo?.activityStatus) {
                // The server color is passed with a fixed fallback to StringUtils.firstValidColor.
                limitLayout.setBackgroundColor(StringUtils.firstValidColor(productInfo.activityInfo.warmBgColor, "#FF58B38E"))
            } else {
                limitLayout.setBackgroundColor(StringUtils.firstValidColor(productInfo.activityInfo.startBgColor, "#FFD87672"))
            }
            // A tag image puts a rounded label box before the text and centers the text
            // vertically. Without one, the label is removed and the text is fully centered.
            if (productInfo.activityInfo.activityTag != null && !productInfo.activityInfo.activityTag.url.isNullOrEmpty()) {
                limitText.gravity = Gravity.CENTER_VERTICAL
                limitLabelLayout.visibility = View.VISIBLE
                val radius = CommonDimens.cornerRadius
                // RoundRectShape takes 8 radii as x/y pairs for top-left, top-right, bottom-right
                // and bottom-left, so only the right-side corners are rounded.
                val drawable = ShapeDrawable(RoundRectShape(floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f), null, null))
                drawable.paint.style = Paint.Style.FILL
                drawable.paint.color = if ("WARM" == productInfo.activityInfo.activityStatus)
                    StringUtils.firstValidColor(productInfo.activityInfo.activityTag?.warmBgColor, "#FF2BA276")
                else
                    StringUtils.firstValidColor(productInfo.activityInfo.activityTag?.startBgColor, "#FFCA4744")
                limitLabelLayout.background = drawable
                ImageLoader.loadImage(limitLabelImage, productInfo.activityInfo.activityTag?.url)
            } else {
                limitText.gravity = Gravity.CENTER
                limitLabelLayout.visibility = View.GONE
            }
            // 开始倒计时
            startCountDown()
        } else {
            // Stops a timer left from an earlier product, so it cannot later rebind this view with
            // that product's data.
            cancelCountDown()
            limitLayout.visibility = View.GONE
            // 榜单样式
            if (productInfo.rankInfos != null && productInfo.rankInfos.isNotEmpty() && productInfo.rankInfos[0] != null && !productInfo.rankInfos[0].introduction.isNullOrEmpty()) {
                rankLayout.visibility = View.VISIBLE
                rankText.text = productInfo.rankInfos[0].introduction
            } else {
                rankLayout.visibility = View.GONE
            }
        }
        //展示分享口令
        if (productInfo.commissionDesc.isNullOrEmpty()) {
            moreImage.visibility = View.VISIBLE
            shareLayout.visibility = View.GONE
        } else {
            moreImage.visibility = View.GONE
            shareLayout.visibility = View.VISIBLE
            shareText.text = productInfo.commissionDesc
        }
        // 做一次曝光
        if ("CMSArtLifeFragment" == mSource) {
            SAStat.trackExposure(this, "e_68202111241622", getSAStatEventMore());
        } else {
            SAStat.trackExposure(this, "e_68202102221100", getSAStatEventMore())
        }
    }

    private fun showDislikePanel(view: View) {
        if ("CMSArtLifeFragment" == mSource) {
            SAStat.trackClick(view, "e_68202112131759", getSAStatEventMore())
        } else {
            SAStat.trackClick(view, "e_68202106281750", getSAStatEventMore())
        }
        // 隐藏上一个显示的浮层
        mDislikeView?.hideDislike()
        mDislikeView = this

        // 生成模糊遮罩蒙层
        try {
            contentLayout.buildDrawingCache();
            shadowImage.setImageBitmap(BitmapUtil.blurBitmap(context, contentLayout.drawingCache, 15f))
        } catch (e: Exception) {
        }

        // 切换阴影布局的显示
        if (shadowImage.drawable == null) {
            contentLayout.visibility = View.VISIBLE
            shadowImage.visibility = View.INVISIBLE
        } else {
            contentLayout.visibility = View.INVISIBLE
            shadowImage.visibility = View.VISIBLE
        }

        // 显示布局
        dislikeLayout.visibility = View.VISIBLE

        // 不喜欢文案的入场动画
        var animation = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in)
        animation.duration = 200
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                dislikeSubmitText.clearAnimation()
            }
        })
        dislikeSubmitText.startAnimation(animation)

        // logo 的入场动画
        animation = AnimationUtils.loadAnimation(context, R.anim.slide_top_in)
        animation.duration = 200
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                dislikeLogoImage.clearAnimation()
            }
        })
        dislikeLogoImage.startAnimation(animation)
    }

    /**
     * Only clears the shared reference when it points at this view, so hiding a card whose overlay
     * is not open leaves another card's reference intact. Also frees the drawing cache and the
     * blurred bitmap.
     */
    fun hideDislike() {
        if (mDislikeView == this) {
            mDislikeView = null
        }
        contentLayout.visibility = View.VISIBLE
        shadowImage.visibility = View.INVISIBLE
        dislikeLayout.visibility = View.INVISIBLE
        try {
            contentLayout.destroyDrawingCache()
            shadowImage.setImageBitmap(null)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountDownText(millinSeconds: Long, prefix: String) {
        val countDown = CountDownTime.fromMillis(millinSeconds, false, true)
        // One day or more shows whole days only. Otherwise it shows zero-padded hours, minutes and
        // seconds: hours 3, minutes 5, seconds 42 gives prefix + "03:05:42".
        limitText.text = if (countDown.days >= 1) {
            prefix + countDown.days + "天"
        } else {
            val builder = StringBuilder()
            builder.append(prefix)
            if (countDown.hours < 10) {
                builder.append(0)
            }
            builder.append(countDown.hours)
            builder.append(":")
            if (countDown.minutes < 10) {
                builder.append(0)
            }
            builder.append(countDown.minutes)
            builder.append(":")
            if (countDown.seconds < 10) {
                builder.append(0)
            }
            builder.append(countDown.seconds)
            builder.toString()
        }
    }

    /**
     * Cancelling first means repeated calls from bind and window visibility never stack timers.
     */
    private fun startCountDown() {
        cancelCountDown()
        if (limitLayout.visibility != View.VISIBLE) {
            return
        }
        // 距离开售时间
        if ("WARM" == productInfo?.activityInfo?.activityStatus) {
            // Start time minus the current time. CountDownTimer takes it as milliseconds, with a
            // tick every 1000.
            val remainSeconds = productInfo!!.activityInfo.startTime.time - DateUtil.getCurrentTime()
            if (remainSeconds > 0) {
                // The text is written before the timer starts, so the strip never shows stale text
                // from the previous product.
                updateCountDownText(remainSeconds, "距开售 ")
                countDownTimer = object : CountDownTimer(remainSeconds, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        updateCountDownText(millisUntilFinished, "距开售 ")
                    }

                    override fun onFinish() {
                        // When the pre-sale wait ends, ART_FIRST_EPISODE goes straight to END and
                        // any other type goes to START. The rebind then hides the strip or starts
                        // the end countdown.
                        if ("ART_FIRST_EPISODE" == productInfo!!.activityInfo.activityPromotionType) {
                            productInfo!!.activityInfo.activityStatus = "END"
                            bind(productInfo!!, position)
                        } else {
                            productInfo!!.activityInfo.activityStatus = "START"
                            bind(productInfo!!, position)
                        }
                    }
                }
                countDownTimer!!.start()
            } else {
                // If the start time has already passed, the same transition runs at once. If the
                // end time has also passed, the rebind's START branch moves the product to END,
                // and the next bind hides the strip, so the chain stops.
                if ("ART_FIRST_EPISODE" == productInfo!!.activityInfo.activityPromotionType) {
                    productInfo!!.activityInfo.activityStatus = "END"
                    bind(productInfo!!, position)
                } else {
                    productInfo!!.activityInfo.activityStatus = "START"
                    bind(productInfo!!, position)
                }
            }
        }
        // 距离结束时间
        else if ("START" == productInfo?.activityInfo?.activityStatus) {
            // Counts down to endTime the same way; when it reaches zero, the status moves to END
            // and the rebind removes the strip.
            val remainSeconds = productInfo!!.activityInfo.endTime.time - DateUtil.getCurrentTime()
            if (remainSeconds > 0) {
                updateCountDownText(remainSeconds, "距结束 ")
                countDownTimer = object : CountDownTimer(remainSeconds, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        updateCountDownText(millisUntilFinished, "距结束 ")
                    }

                    override fun onFinish() {
                        productInfo!!.activityInfo.activityStatus = "END"
                        bind(productInfo!!, position)
                    }
                }
                countDownTimer!!.start()
            } else {
                productInfo!!.activityInfo.activityStatus = "END"
                bind(productInfo!!, position)
            }
        }
    }

    /**
     * Cancels the timer but keeps the reference; a later cancel on a finished timer has no effect.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Shared by every instance in the process. It records the card whose dislike overlay was
     * opened last.
     */
    companion object {
        private var currentDislikeView: ArtRecommendProductView? = null

        /**
         * A public property over the private field, read and written by showDislikePanel and
         * hideDislike.
         */
        var mDislikeView: ArtRecommendProductView?
            get() = currentDislikeView
            set(dislikeView) {
                currentDislikeView = dislikeView
            }
    }
}

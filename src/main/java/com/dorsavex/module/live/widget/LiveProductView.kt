/*
 * Shows a single product card that slides in from the left when a product is pushed and slides out
 * ten seconds later or when the observed fragment pauses. show either binds at once or, if a card
 * is already visible, hides it first and rebinds after 500 ms. bindView stores the product link,
 * stream URL and room info that the click handler later reads. All delayed steps go through one
 * main-thread Handler, so clearing it cancels both pending hides and rebinds. A tap tracks the
 * click, opens the product page with live-room extras and posts a RoomIdMessage on EventBus.
 */
package com.dorsavex.module.live.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_LiveVideoProductInfo
import com.dorsavex.module.live.widget.cart.RoomIdMessage
import com.dorsavex.modules.yit_live.R
import com.milania.common.image.ImageLoader
import com.milania.common.image.LiveRoomInfo
import com.milania.common.tuple.AppColors
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.SAStat
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.TextSpan
import com.milania.common.widgets.SelectableRoundedImageView
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils
import org.greenrobot.eventbus.EventBus

/**
 * 描述:直播间带货的商品项
 *
 */
class LiveProductView @JvmOverloads constructor(
    context: Context
    , attrs: AttributeSet? = null
    , defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Holds the 10 000 ms auto-hide and the 500 ms delayed rebind;
     * removeCallbacksAndMessages(null) cancels both at once.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    private lateinit var mIvThumb: SelectableRoundedImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvAuthor: TextView
    private lateinit var mTvPrice: TextView
    private lateinit var mTvDailyPrice: TextView

    /**
     * State from the latest bindView call, read by the click listener; it stays at zero or null
     * until the first show.
     */
    private var mProductSpuId: Int = 0
    private var mProductUrl: String? = null
    private var mLiveStreamUrl: String? = null
    private var mRoomInfo: Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo? = null
    /**
     * Receives true when a card is bound and shown, and false only once the slide-out animation
     * ends.
     */
    var mVisibilityChange: PauseStateListener? = null

    init {
        // Default card size of 195 x 45 dp, set in code.
        layoutParams = ViewGroup.LayoutParams(DisplayUtils.dpToPx(195f), DisplayUtils.dpToPx(45f))
        background = ContextCompat.getDrawable(getContext(), R.drawable.yit_live_bg_product_card)
        LayoutInflater.from(getContext())
            .inflate(R.layout.yit_live_wgt_product, this, true)

        mIvThumb = findViewById(R.id.iv_product_thumb)
        mTvTitle = findViewById(R.id.tv_product_title)
        mTvAuthor = findViewById(R.id.tv_product_author)
        mTvPrice = findViewById(R.id.tv_product_price)
        mTvDailyPrice = findViewById(R.id.tv_product_daily_price)
        // Assigning flags replaces every existing paint flag, so anti-aliasing must be set again
        // alongside strike-through for the crossed-out daily price.
        mTvDailyPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        setOnClickListener {
            // Without a link there is nothing to open, so the tap is neither tracked nor
            // navigated.
            if (TextUtils.isEmpty(mProductUrl)) return@setOnClickListener

            SAStat.trackClick(it, "e_68202012111105", SAStat.EventMore.build().putKv("community_spu_id", mProductSpuId.toString())
                .putKv("live_content_id", mRoomInfo?.roomNo)
                .putKv("live_content_name", mRoomInfo?.title)
                .putKv("live_user_id", mRoomInfo?.anchor?.userId?.toString())
                .putKv("live_status", mRoomInfo?.status)
            )

            // The non-null assertion holds because the isEmpty check above has already returned on
            // a null link.
            val postcard = Navigator.build(mProductUrl!!)
                .withString("liveStreamUrl", mLiveStreamUrl)

            // Room info is attached only when present; a missing anchor user id falls back to 0.
            mRoomInfo?.let {
                postcard.withShared(
                    "PRODUCT_DETAIL_KEY_LIVE_ROOM_INFO",
                    LiveRoomInfo(
                        it.roomNo, it.title,
                        it.anchor?.userId ?: 0L
                    )
                )
            }
            postcard.navigate(this@LiveProductView.context)
            // Posted after navigation has been requested; it carries a null room number when no
            // room info was bound.
            EventBus.getDefault().post(RoomIdMessage(mRoomInfo?.roomNo))
        }
    }

    /**
     * Stores the click state, fills the card, then slides it in over 400 ms and schedules hide
     * after 10 000 ms. Art items show the artisan nickname instead of prices. Other items show
     * either a fixed price or an auction-state label.
     */
    @SuppressLint("SetTextI18n")
    private fun bindView(product: Api_NodeSOCIAL_LiveVideoProductInfo, liveStreamUrl: String?
                         , roomInfo: Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo?) {
        mProductSpuId = product.id
        mProductUrl = product.pageLink
        mLiveStreamUrl = liveStreamUrl
        mRoomInfo = roomInfo

        ImageLoader.loadImageSafe(mIvThumb, product.thumbnailUrl)
        mTvTitle.text = product.productName
        // The art branch needs both spuType "ART" and a non-null artInfo; an ART item without
        // artInfo falls through to the price branch.
        if ("ART" == product.spuType && product.artInfo != null) {
            mTvAuthor.visibility = View.VISIBLE
            mTvPrice.visibility = View.GONE
            mTvDailyPrice.visibility = View.GONE
            val artisanUser = product.artInfo.artisanInfo
            if (artisanUser == null) {
                mTvAuthor.text = ""
            } else {
                mTvAuthor.text = artisanUser.nickname
            }
        } else {
            mTvAuthor.visibility = View.GONE
            mTvPrice.visibility = View.VISIBLE
            mTvDailyPrice.visibility = View.VISIBLE
            val saleInfo = product.auctionInfo
            if (saleInfo == null) {
                // A price of zero or below leaves the price text blank.
                if (product.price > 0) {
                    val spanBuilder = SpanBuilder()
                    spanBuilder.append(TextSpan("¥", AppColors.priceColor, 12f))
                    spanBuilder.append(TextSpan(NumberFormatUtils.formatCents(product.price), AppColors.priceColor, 16f))
                    mTvPrice.text = spanBuilder.build()
                } else {
                    mTvPrice.text = ""
                }
                // The crossed-out daily price appears only when it exceeds a positive sale price
                // and the formatted sale price is shorter than six characters. For example, a
                // 5-character formatted price passes, while a 6-character one hides it.
                if (product.price > 0 && product.dailyPrice > 0 && product.dailyPrice > product.price
                    && NumberFormatUtils.formatCents(product.price).length < 6) {
                    mTvDailyPrice.text = "¥" + NumberFormatUtils.formatCents(product.dailyPrice)
                } else {
                    mTvDailyPrice.text = ""
                }
            } else {
                // Label by status: INIT and BIDDING both show the starting price, but INIT uses
                // its own color. SOLD shows the deal price, PASS is blank, and any other status
                // shows the current bid.
                when (saleInfo.auctionStatus) {
                    "INIT" -> {
                        val spanBuilder = SpanBuilder()
                        spanBuilder.append(TextSpan("起拍价  ", AppColors.labelColor, 10f))
                        spanBuilder.append(TextSpan("¥", AppColors.auctionInitColor, 12f))
                        spanBuilder.append(TextSpan(NumberFormatUtils.formatCents(saleInfo.startingPrice), AppColors.auctionInitColor, 16f))
                        mTvPrice.text = spanBuilder.build()
                    }
                    "PASS" -> {
                        mTvPrice.text = ""
                    }
                    "SOLD" -> {
                        val spanBuilder = SpanBuilder()
                        spanBuilder.append(TextSpan("成交价  ", AppColors.labelColor, 10f))
                        spanBuilder.append(TextSpan("¥", AppColors.priceColor, 12f))
                        spanBuilder.append(TextSpan(NumberFormatUtils.formatCents(saleInfo.currentPrice), AppColors.priceColor, 16f))
                        mTvPrice.text = spanBuilder.build()
                    }
                    "BIDDING" -> {
                        val spanBuilder = SpanBuilder()
                        spanBuilder.append(TextSpan("起拍价  ", AppColors.labelColor, 10f))
                        spanBuilder.append(TextSpan("¥", AppColors.priceColor, 12f))
                        spanBuilder.append(TextSpan(NumberFormatUtils.formatCents(saleInfo.startingPrice), AppColors.priceColor, 16f))
                        mTvPrice.text = spanBuilder.build()
                    }
                    else -> {
                        val spanBuilder = SpanBuilder()
                        spanBuilder.append(TextSpan("当前出价  ", AppColors.labelColor, 10f))
                        spanBuilder.append(TextSpan("¥", AppColors.priceColor, 12f))
                        spanBuilder.append(TextSpan(NumberFormatUtils.formatCents(saleInfo.currentPrice), AppColors.priceColor, 16f))
                        mTvPrice.text = spanBuilder.build()
                    }
                }
                // Auction items never show the crossed-out daily price.
                mTvDailyPrice.text = ""
            }
        }
        visibility = View.VISIBLE
        // The listener hears true before the slide-in animation starts.
        mVisibilityChange?.onPauseStateChanged(true)
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_left_in)
        anim.duration = 400
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Clearing the finished animation ensures it no longer stays attached to the view.
                this@LiveProductView.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}

        })
        startAnimation(anim)

        // Auto-hide after 10 000 ms; only clearing mMainHandler in show or onPause cancels it.
        mMainHandler.postDelayed({
            hide()
        }, 10000)
    }

    /**
     * Slides the card out over 400 ms; visibility becomes GONE and the listener hears false only
     * in onAnimationEnd, so the view still counts as VISIBLE until then.
     */
    private fun hide() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_left_out)
        anim.duration = 400
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                this@LiveProductView.clearAnimation()
                this@LiveProductView.visibility = View.GONE
                mVisibilityChange?.onPauseStateChanged(false)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}

        })
        startAnimation(anim)
    }

    /**
     * Fires for the fragment given to registerLifecycle. It first clears the pending rebind and
     * auto-hide so neither runs after pause, then starts the slide-out even if the card is already
     * gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mMainHandler.removeCallbacksAndMessages(null)
        hide()
    }

    /**
     * Must be called for onPause to fire; without it, the card is hidden only by the 10 000 ms
     * timer.
     */
    fun registerLifecycle(fragment: Fragment) {
        fragment.lifecycle.addObserver(this)
    }

    fun show(productInfo: Api_NodeSOCIAL_LiveVideoProductInfo, liveStreamUrl: String?
             , roomInfo: Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo?) {
        // For a visible card: slide it out, drop pending callbacks including the old auto-hide,
        // then rebind after 500 ms, which outlasts the 400 ms slide-out.
        if (visibility == View.VISIBLE) {
            hide()
            mMainHandler.removeCallbacksAndMessages(null)
            mMainHandler.postDelayed({
                bindView(productInfo, liveStreamUrl, roomInfo)
            }, 500)
        } else {
            bindView(productInfo, liveStreamUrl, roomInfo)
        }
    }
}

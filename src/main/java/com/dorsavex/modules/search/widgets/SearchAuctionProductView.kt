/*
 * Shows one auction product card in search results, built as a FrameLayout that inflates its own
 * content. Callers must call afterPropsSet once, choosing the staged or vertical layout, before
 * bindData, because bindData writes to the lateinit views that afterPropsSet looks up. bindData
 * hides the card for a null product. Otherwise it hands the video and a compressed cover image to
 * the shared VideoPlayQueue, then sets the title, reference price, state badge, price, counter,
 * action button and remaining time by auction state. Last, it installs a throttled click that
 * calls the caller's listener and then navigates to the product link.
 */
package com.dorsavex.modules.search.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_AuctionProductCard
import com.dorsavex.modules.search.R
import com.milania.common.helper.ProductTitleHelper
import com.milania.common.modules.recommend.video.VideoPlayQueue
import com.milania.common.modules.recommend.video.YtVideoInListView
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.ImageUrlUtil
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.widgets.countdown.CountDownLayout
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils
import com.milania.utils.DateUtil

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the card can be
 * created from code or inflated from XML.
 */
class SearchAuctionProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var productPicture: YtVideoInListView

    private lateinit var titleView: TextView
    private lateinit var priceGuessView: TextView
    private lateinit var priceTagView: TextView
    private lateinit var priceView: TextView

    private lateinit var stateView: TextView
    private lateinit var countView: TextView
    private lateinit var stateTimeView: TextView
    private lateinit var actionView: TextView

    private lateinit var countdownAuction: CountDownLayout

    private lateinit var actionLayout: LinearLayout

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so each call adds
     * another child and repoints every field to the newest one. Each lookup uses !!, so a layout
     * lacking any of these ids throws here rather than later in bindData.
     */
    fun afterPropsSet(staged: Boolean) {
        val inflater = LayoutInflater.from(context)
        val rootView = if (staged) {
            inflater.inflate(R.layout.yit_search_layout_auction_product_staged, this, false)
        } else {
            inflater.inflate(R.layout.yit_search_layout_auction_product_vertical, this, false)
        }
        addView(rootView)

        productPicture = rootView.findViewById(R.id.liv_search_single_product_pic)!!
        titleView = rootView.findViewById(R.id.tv_auction_product_title)!!

        stateView = rootView.findViewById(R.id.tv_auction_product_state)!!
        stateTimeView = rootView.findViewById(R.id.tv_auction_product_state_time)!!
        countdownAuction = rootView.findViewById(R.id.countdown_auction)!!

        priceGuessView = rootView.findViewById(R.id.tv_auction_product_price_guess)!!
        priceTagView = rootView.findViewById(R.id.tv_auction_product_price_tag)!!
        priceView = rootView.findViewById(R.id.tv_auction_product_price)!!

        countView = rootView.findViewById(R.id.tv_auction_product_count)!!
        actionView = rootView.findViewById(R.id.tv_auction_product_action)!!

        actionLayout = rootView.findViewById(R.id.ll_auction_product_action)!!
        // Only the vertical layout sizes its image container. The staged layout keeps the width
        // from its XML.
        if (!staged) {
            val itemPicLayout = rootView.findViewById<FrameLayout>(R.id.fl_img_container)!!
            // Two cards fit per row after 55dp of spacing, with integer division. For example, on
            // a 1080px display at 3x density, 55dp is 165px, so (1080 - 165) / 2 gives 457px.
            itemPicLayout.layoutParams.width = (DisplayUtils.getDisplayWidth() - DisplayUtils.dpToPx(55.0f)) / 2
            // The cast requires the container's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            val layoutParams =
                itemPicLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = DisplayUtils.dpToPx(0.5f)
        }
    }

    fun bindData(
        product: Api_NodeUSERREC_AuctionProductCard?,
        position: Int,
        videoPlayAgent: VideoPlayQueue,
        listener: View.OnClickListener?
    ) {
        // A null card collapses the whole view and leaves the previous contents in place.
        if (product == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        videoPlayAgent.playVideo(productPicture, product.videoUrl, ImageUrlUtil.compressImage(product.imageUrl, 0.5f), position)

        ProductTitleHelper.setTitle(titleView, product.title, product.hasDetailVideo)
        if (TextUtils.isEmpty(product.referencePriceDesc)) {
            priceGuessView.visibility = View.GONE
        } else {
            priceGuessView.visibility = View.VISIBLE
            priceGuessView.text = product.referencePriceDesc
        }

        // The countdown from an earlier bind is stopped first, since this view may be rebound to
        // another product. countView is made visible again because the branches below may hide it.
        countdownAuction.stop()
        countView.visibility = View.VISIBLE

        // Any state other than these two leaves the badge, price, counter, button and time views
        // as the previous bind set them.
        when (product.auctionState) {
            "BIDDING" -> {//竞拍中
                stateView.text = "竞拍中"
                stateView.setBackgroundColor(Color.parseColor("#CCC13B38"))

                // With no bids the starting price is shown under the starting-price label; after
                // the first bid the current price is shown instead. Prices are in cents.
                priceTagView.text = if (product.bidCount == 0) "起拍 RMB " else "当前 RMB "
                priceTagView.setTextColor(Color.parseColor("#FFC13B38"))

                priceView.text =
                    if (product.bidCount == 0) NumberFormatUtils.formatCents(product.startingPrice.toLong())
                    else NumberFormatUtils.formatCents(product.currentPrice.toLong())
                priceView.setTextColor(Color.parseColor("#FFC13B38"))

                // Two or more bids show the bid count in red. With zero or one bid, the view count
                // shows in grey, and it is hidden when pv is zero or negative.
                if (product.bidCount >= 2) {
                    countView.text = "${product.bidCount}次出价"
                    countView.setTextColor(Color.parseColor("#FFC13B38"))
                } else {
                    if (product.pv > 0) {
                        countView.text = "${product.pv}次围观"
                    } else {
                        countView.visibility = View.GONE
                    }
                    countView.setTextColor(Color.parseColor("#666666"))
                }

                actionLayout.setBackgroundResource(R.drawable.bg_shape_corner_50_soild_c13b38)
                actionView.text = "前往竞价"

                // This counts whole days left by integer division of milliseconds. With 36 hours
                // left it gives 1, so the text reads 1 day. With 23 hours left it gives 0, which
                // switches to the live countdown. An end time already past gives a negative value,
                // which also takes the countdown path.
                val extraDay = ((product.expectEndTime.time - DateUtil.getCurrentTime())) / 86400000
                if (extraDay < 1) {
                    countdownAuction.visibility = View.VISIBLE
                    stateTimeView.text = "距结束"
                    countdownAuction.startCountDown(product.expectEndTime.time, product.expectEndTime.time)
                } else {
                    countdownAuction.visibility = View.GONE
                    stateTimeView.text = "距结束 ${extraDay}天"
                }
            }
            "INIT" -> {//预展中
                stateView.text = "预展中"
                stateView.setBackgroundColor(Color.parseColor("#CC58B38E"))

                priceTagView.text = "起拍 RMB "
                priceTagView.setTextColor(Color.parseColor("#58B38E"))
                priceView.text = NumberFormatUtils.formatCents(product.startingPrice.toLong())
                priceView.setTextColor(Color.parseColor("#58B38E"))

                if (product.pv > 0) {
                    countView.text = "${product.pv}次围观"
                } else {
                    countView.visibility = View.GONE
                }
                countView.setTextColor(Color.parseColor("#666666"))

                actionLayout.setBackgroundResource(R.drawable.bg_shape_corner_50_soild_58b38e)
                actionView.text = "前往取号"

                // This uses the same whole-day rule as above, counted to the start time.
                val extraDay = (product.startTime.time - DateUtil.getCurrentTime()) / 86400000
                if (extraDay < 1) {
                    countdownAuction.visibility = View.VISIBLE
                    stateTimeView.text = "距开拍"
                    countdownAuction.startCountDown(product.startTime.time, product.startTime.time)
                } else {
                    countdownAuction.visibility = View.GONE
                    stateTimeView.text = "距开拍 ${extraDay}天"
                }
            }
            else -> {
            }
        }

        // Each bind replaces the click listener, which captures this product, so a tap always
        // opens the most recently bound link. The caller's listener runs before navigation.
        setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                listener?.onClick(v)
                Navigator.newRequest(product.linkUrl).navigate(context)
            }
        })
    }
}

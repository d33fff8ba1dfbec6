/*
 * Shows a "lot sold" result dialog once per activity and sku, with a richer layout when the
 * logged-in user is the winning bidder. showSoldDialog filters by ids, result state and a 24-hour
 * window, then enqueues a task on DetailDialogQueue; when run, the task re-fetches the sku state
 * through AuctionBidFacade and, if it is still sold, showAuctionResult fills the views and shows.
 * isShownBefore stores its key in the prefKey field as a side effect, and the overridden show
 * writes true under that key, so reading and writing the flag both depend on isShownBefore running
 * first. AuctionSkuStatusCallback reports which winner buttons were shown and clicked.
 */
package com.dorsavex.auction.modules.bid.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.dorsavex.auction.R
import com.dorsavex.auction.common.bid.AuctionBidFacade
import com.dorsavex.auction.databinding.AuctionSkuStatusDialogBinding
import com.dorsavex.auction.modules.details.helper.DetailDialogQueue
import com.dorsavex.auction.modules.details.helper.DetailDialogTask
import com.dorsavex.auction.AuctionStatus
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionSkuState
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_SpmCollective
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.milania.common.base.app.AppSession
import com.milania.common.image.ImageLoader
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.ImageUrlUtil
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.StyledText
import com.milania.navigator.Navigator
import com.milania.utils.DateUtil
import com.milania.utils.DisplayUtils
import com.milania.utils.MmkvStore
import com.milania.utils.StringUtils

class AuctionSkuStatusDialog(var mContext: Context) :
    Dialog(mContext, R.style.Dialog) {

    /**
     * Inflated on first access, which happens in init through setContentView.
     */
    private val binding: AuctionSkuStatusDialogBinding by lazy {
        AuctionSkuStatusDialogBinding.inflate(layoutInflater)
    }
    /**
     * Stays empty until isShownBefore sets it; while blank, show records nothing.
     */
    private var prefKey = ""

    /**
     * The flag is written only after the dialog is actually shown, so a dialog that was dismissed
     * without showing can still appear later.
     */
    override fun show() {
        super.show()
        if (!StringUtils.isBlank(prefKey)) {
            MmkvStore.putBoolean(prefKey, true)
        }
    }

    /**
     * Fixes the width at 275dp and lets the height follow the content.
     */
    init {
        setContentView(binding.root, ViewGroup.LayoutParams(DisplayUtils.dpToPx(275f), ViewGroup.LayoutParams.WRAP_CONTENT))
    }


    /**
     * Only a SOLD result within 24 hours of currentTime is queued; every other case returns
     * without enqueueing.
     */
    fun showSoldDialog(activityId: Int,
                       userId: Int,
                       skuId: Int,
                       auctionResultState: String,
                       currentTime: Long,
                       skuProductName: String,
                       skuMainImageUrl: String,
                       commission: Double,
                       detailDialogTaskManager: DetailDialogQueue,
                       spmCollective: Api_NodeAUCTIONCLIENT_SpmCollective?,
                       showOffListener: ShowOffListener?,
                       callback: AuctionSkuStatusCallback?) {
        // A zero id is treated as missing, and nothing is queued.
        if (activityId == 0 ||
            userId == 0 ||
            skuId == 0) return
        val now = DateUtil.getCurrentTime()
        if ("SOLD" == auctionResultState) {
            // 24 * 60 * 60 * 1000 is 86,400,000 ms; for example, a currentTime one hour (3,600,000
            // ms) before now passes, while one 25 hours earlier does not, assuming currentTime
            // uses the same unit as DateUtil.getCurrentTime.
            if (now - currentTime < 24 * 60 * 60 * 1000) {
                // Checked at enqueue time; showAuctionResult checks again because the task may run
                // later.
                if (isShownBefore(activityId, skuId)) return
                detailDialogTaskManager.enqueue(object : DetailDialogTask {
                    override fun run() {
                        fetchAndShow(activityId, skuId, spmCollective, commission, skuMainImageUrl, skuProductName, showOffListener, callback, userId)
                    }
                })
            }
        }
    }

    /**
     * Sets prefKey, for example "auction_status_12,34", so a later show() writes the flag under
     * the same key.
     */
    private fun isShownBefore(activityId: Int, skuId: Int): Boolean {
        this.prefKey = "auction_status_$activityId,$skuId"
        if (MmkvStore.getBoolean(prefKey, false)) {
            return true
        }
        return false
    }

    /**
     * The dialog is shown only from onSuccess; a null state or a state that is no longer sold
     * dismisses it instead.
     */
    private fun fetchAndShow(activityId: Int,
                             skuId: Int,
                             spmCollective: Api_NodeAUCTIONCLIENT_SpmCollective?,
                             commission: Double,
                             auctionSkuMainImageUrl: String?,
                             auctionSkuProductName: String?,
                             showOffListener: ShowOffListener?,
                             callback: AuctionSkuStatusCallback?,
                             userId: Int) {
        AuctionBidFacade.getAuctionSkuState(activityId, userId, skuId, object : EmptyCallback<Api_NodeAUCTIONCLIENT_AuctionSkuState>() {
            override fun onSuccess(auctionSkuState: Api_NodeAUCTIONCLIENT_AuctionSkuState?) {
                if (auctionSkuState == null) {
                    this@AuctionSkuStatusDialog.dismiss()
                    return
                }
                // The server state is checked again because the auctionResultState passed to
                // showSoldDialog may be stale by the time the queue runs this task.
                if (!AuctionStatus.isSold(auctionSkuState.auctionResult)) {
                    this@AuctionSkuStatusDialog.dismiss()
                    return
                }
                this@AuctionSkuStatusDialog.showAuctionResult(
                    activityId,
                    skuId,
                    auctionSkuState.bidderUserBiddingNumber,
                    auctionSkuState.soldPrice,
                    auctionSkuState.bidderUserId,
                    auctionSkuState.orderPaymentTimeText,
                    auctionSkuState.pageLink, spmCollective, commission, auctionSkuMainImageUrl, auctionSkuProductName, showOffListener, callback)
            }
        })
    }

    /**
     * Builds the default text and one "got it" button for any viewer, then replaces the text and
     * buttons when the logged-in user is the winning bidder.
     */
    fun showAuctionResult(activityId: Int,
                          skuId: Int,
                          number: String?,
                          price: Long,
                          bidderUserId: Int,
                          orderPaymentTimeText: String?,
                          pageLink: String?,
                          spmCollective: Api_NodeAUCTIONCLIENT_SpmCollective?,
                          commission: Double,
                          auctionSkuMainImageUrl: String?,
                          auctionSkuProductName: String?,
                          showOffListener: ShowOffListener?,
                          callback: AuctionSkuStatusCallback?) {
        // The repeat check covers a direct call or a queued task whose dialog was shown by an
        // earlier task; it also sets prefKey for show().
        if (isShownBefore(activityId, skuId)) {
            dismiss()
            return
        }

        val closeButton = binding.vCouponImageAlertClose
        // Hidden by default; only the winner branch makes the close button visible.
        closeButton.visibility = View.GONE
        closeButton.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                dismiss()
                callback?.onCloseClicked()
            }
        })

        // Default text has two lines: a congratulation naming the bidder number at 10f, then the
        // price at 15f; the price goes through formatCents before thousands separators are added.
        var builder = SpanBuilder()
        var color = Color.parseColor("#333333")
        builder.appendSpan(StyledText("恭喜" + number + "竞拍者", color, 10f))

        builder.appendText("\n")

        color = Color.parseColor("#333333")
        builder.appendSpan(StyledText("以RMB" + NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(price)) + "拍得", color, 15f))

        // Non-winners get only the right button, which just dismisses.
        val leftButton = binding.tvLeftButton
        leftButton.visibility = View.GONE
        val rightButton = binding.tvRightButton
        rightButton.visibility = View.VISIBLE
        rightButton.text = "我知道了"
        rightButton.setOnClickListener(View.OnClickListener { dismiss() } as View.OnClickListener)

        val desc = binding.tvAuctionStatusSkuSubtitle
        // INVISIBLE keeps the subtitle's space in the layout while hiding it.
        desc.visibility = View.INVISIBLE
        if (AppSession.getInstance().isLoggedIn()
            && AppSession.getInstance().userInfo.id == bidderUserId
        ) {
            // A new builder replaces the default text, so the winner sees only their own lines.
            builder = SpanBuilder()
            var color = Color.parseColor("#333333")
            builder.appendSpan(StyledText("恭喜您，以RMB" + NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(price)) + "拍得", color, 15f))

            // The commission line is added only when the commission is positive; a commission of 5
            // is formatted with decimalPattern and "%" is appended, then filled into the string
            // resource.
            if (commission > 0) {
                val commissionStr = leftButton.context.getString(R.string.yit_auction_bid_succeed_commission, NumberFormatUtils.formatWithPattern(commission, NumberFormatUtils.decimalPattern) + "%")
                builder.appendText("\n")
                color = Color.parseColor("#333333")
                builder.appendSpan(StyledText(commissionStr, color, 10f))
            }

            desc.visibility = View.VISIBLE
            desc.text = orderPaymentTimeText
            leftButton.visibility = View.VISIBLE
            leftButton.text = rightButton.context.getString(R.string.yit_auction_show_off)
            // The shown callbacks fire while the views are set up, before show() is called.
            callback?.onWinnerShown()
            leftButton.setOnClickListener(View.OnClickListener { // 成交后点击晒单
                dismiss()
                showOffListener?.onShowOff()
                callback?.onShowOffClicked()
            } as View.OnClickListener)
            rightButton.visibility = View.VISIBLE
            rightButton.text = rightButton.context.getString(R.string.yit_auction_view_order)
            callback?.onViewOrderShown()
            rightButton.setOnClickListener(View.OnClickListener {
                callback?.onViewOrderClicked()

                // A null pageLink becomes an empty request, and the dialog is dismissed after
                // navigating.
                Navigator.newRequest(pageLink ?: "").navigate(mContext)
                dismiss()
            } as View.OnClickListener)
            closeButton.visibility = View.VISIBLE
            // onDisplayed fires only for the winner and before show().
            callback?.onDisplayed()
        }

        val resultTxt = binding.tvAuctionStatusTip
        resultTxt.setText(builder.build())

        // Loads the main image through compressImage with factor 0.3f and uses a default loading
        // drawable as the placeholder.
        ImageLoader.loadImageFitted(binding.tvAuctionStatusSkuImg, ImageUrlUtil.compressImage(auctionSkuMainImageUrl, 0.3f), com.milania.common.R.drawable.ic_loading_default)
        val title = binding.tvAuctionStatusSkuTitle
        title.setText(auctionSkuProductName)

        // Goes through the overridden show(), which records the flag under prefKey.
        this.show()
    }

    /**
     * Of these, onCloseClicked, onViewOrderClicked and onShowOffClicked fire on user clicks; the
     * rest fire during setup in the winner branch.
     */
    interface AuctionSkuStatusCallback {
        fun onDisplayed()

        fun onWinnerShown()

        fun onViewOrderClicked()

        fun onShowOffClicked()

        fun onViewOrderShown()

        fun onCloseClicked()
    }

    interface ShowOffListener {
        fun onShowOff()
    }

}

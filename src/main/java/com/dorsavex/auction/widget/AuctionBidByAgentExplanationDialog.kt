/*
 * Shows a fixed-width explanation dialog with an image, an optional row of buttons and close and
 * "more" actions. Each action reports to an ExplanationCallback and may open a link through
 * Navigator. The binding is inflated when the dialog is built and set as content in init.
 * configure() then attaches throttled click listeners and returns the dialog, so it can be chained
 * straight into show(). Each show writes a boolean flag under a fixed key in MmkvStore.
 */
package com.dorsavex.auction.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionLayoutBidByAgentExplanationDialogBinding
import com.milania.common.image.ImageLoader
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.navigator.Navigator
import com.milania.utils.MmkvStore

class AuctionBidByAgentExplanationDialog(context: Context): Dialog(context, R.style.Dialog) {

    private val binding: YitAuctionLayoutBidByAgentExplanationDialogBinding =
        YitAuctionLayoutBidByAgentExplanationDialogBinding.inflate(layoutInflater)

    init {
        // The width is fixed at 320 dp converted to pixels, and the height wraps the content.
        setContentView(binding.root, ViewGroup.LayoutParams(DensityUtils.dipToPx(320f), ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun show() {
        super.show()
        // The flag is written after super.show() on every show, not only the first, and it is
        // never cleared here.
        MmkvStore.putBoolean("KEY_HAS_SHOW_BID_BY_AGENT_EXPLANATION_DIALOG", true)
    }

    /**
     * Clicks do nothing until this is called. Calling it again replaces the earlier listeners,
     * which capture the new callback and links.
     */
    fun configure(
        imageUrl: String?,
        showBtns: Boolean,
        callback: ExplanationCallback,
        toPayDepositLink: String? = null,
        moreLink: String? = null,
    ): AuctionBidByAgentExplanationDialog {
        binding.ivClose.setOnClickListener(object: ClickThrottleListener(){
            override fun onSafeClick(v: View) {
                callback.onCloseClick()
                dismiss()
            }
        })

        ImageLoader.loadImageSafe(binding.ivImage, imageUrl)

        // GONE removes the button group from the layout entirely. Its listeners are still attached
        // below, whether or not it is visible.
        binding.groupBtns.visibility = if (showBtns) View.VISIBLE else View.GONE
        binding.rtvToPayDepositBtn.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // The order is callback first, then navigation, then dismiss.
                callback.onPayDepositClick()
                Navigator.open(context, toPayDepositLink)
                dismiss()
            }
        })

        // tvMore and itvNext share invokeCallback, so they behave the same, and unlike the other
        // actions neither dismisses the dialog.
        binding.tvMore.setOnClickListener(object: ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                invokeCallback(callback, moreLink)
            }
        })
        binding.itvNext.setOnClickListener(object: ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                invokeCallback(callback, moreLink)
            }
        })

        return this
    }

    private fun invokeCallback(
        callback: ExplanationCallback,
        moreLink: String?
    ) {
        callback.onMoreClick()
        Navigator.open(context, moreLink)
    }

    companion object {
        interface ExplanationCallback {

            fun onPayDepositClick()

            fun onCloseClick()

            fun onMoreClick()
        }
    }
}

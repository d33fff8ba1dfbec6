/*
 * Shows a deposit guide once: showIfNeeded displays it when forced or while a stored int flag is
 * still 0, and every dismiss sets that flag to 1. When the guide is skipped and the host is
 * AuctionGuideActivity, that activity is finished instead.
 */
package com.dorsavex.auction.modules.bid.widget

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionLayoutGeneralDepositGuideDialogBinding
import com.dorsavex.auction.modules.bid.activity.AuctionGuideActivity
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.utils.MmkvStore

class DepositGuideDialog(private val activity: Activity) :
    Dialog(activity, R.style.Dialog) {

    private val binding: YitAuctionLayoutGeneralDepositGuideDialogBinding by lazy {
        YitAuctionLayoutGeneralDepositGuideDialogBinding.inflate(layoutInflater)
    }

    init {
        setContentView(binding.root, ViewGroup.LayoutParams(DensityUtils.dipToPx(325f), ViewGroup.LayoutParams.WRAP_CONTENT))
        // Outside touches don't close the guide, so it closes through the confirm button or other
        // dismiss paths, and each of these sets the flag.
        setCanceledOnTouchOutside(false)

        binding.rtvConfirmGeneralDepositGuide.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                dismiss()
            }
        })
    }

    fun showIfNeeded(forceShow: Boolean) {
        if (forceShow || MmkvStore.getInt(KEY_SP_GENERAL_DEPOSIT_GUIDE, 0) == 0) {
            // forceShow bypasses the flag, for example to show the guide again on request.
            super.show()
        } else if (activity is AuctionGuideActivity) {
            activity.finish()
        }
    }

    /**
     * Android's Dialog routes cancel through dismiss, so cancelling also marks the guide as seen.
     */
    override fun dismiss() {
        MmkvStore.putInt(KEY_SP_GENERAL_DEPOSIT_GUIDE, 1)
        super.dismiss()
    }

    companion object {
        private const val KEY_SP_GENERAL_DEPOSIT_GUIDE = "KEY_SP_GENERAL_DEPOSIT_GUIDE"
    }

}

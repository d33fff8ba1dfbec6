/*
 * Fills three views of an inflated deposit row from the venue's depositPayingInfo. A null anywhere
 * along that chain blanks the number and hides the pay button. Both click listeners are set on
 * every bind, and a null listener clears the old one.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R

/**
 * The venue's deposit row: the user's bidding number once a deposit is paid, a pay button while
 * the venue takes one, and a link to check the deposit.
 */
class EntranceDepositHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val infoView: TextView = itemView.findViewById(R.id.tv_deposit_info)
    private val payView: TextView = itemView.findViewById(R.id.tv_deposit_pay)
    private val checkView: TextView = itemView.findViewById(R.id.tv_deposit_check)

    /**
     * Call this on each bind, because the visibility and text depend on the model passed in now.
     */
    fun bind(depositVM: EntranceDepositVM?, depositClickListener: View.OnClickListener?,
             checkClickListener: View.OnClickListener?, depositListener: DepositActionListener?) {
        val payingInfo = depositVM?.auctionVenueBaseInfoVM?.depositPayingInfo
        // Only a positive biddingNumber is shown, for example 1024 gives "竞买号 1024". Zero, a
        // negative number or missing info gives an empty text.
        infoView.text = if (payingInfo != null && payingInfo.biddingNumber > 0) "竞买号 ${payingInfo.biddingNumber}" else ""
        // canPayDeposit being null or false hides the button as GONE, so it takes no space.
        payView.visibility = if (payingInfo?.canPayDeposit == true) View.VISIBLE else View.GONE
        payView.setOnClickListener(depositClickListener)
        checkView.setOnClickListener(checkClickListener)
    }
}

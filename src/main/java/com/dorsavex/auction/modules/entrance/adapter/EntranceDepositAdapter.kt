/*
 * Supplies a single deposit row to a vlayout DelegateAdapter. It lays the row out with a
 * single-item layout helper, inflates the deposit item view and, on each bind, hands the stored
 * view model and listeners to the holder. Both attach callbacks fire every time the row's view is
 * attached to the window.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorsavex.auction.R
import com.milania.common.utils.AttachUtils

class EntranceDepositAdapter : DelegateAdapter.Adapter<EntranceDepositHolder>() {

    private var depositClickListener: View.OnClickListener? = null

    private var checkClickListener: View.OnClickListener? = null
    private var attachCallback: AttachUtils.AttachCallback? = null
    private var attachCallbackAlt: AttachUtils.AttachCallback? = null

    private var depositVM: EntranceDepositVM? = null

    fun getDepositVM(): EntranceDepositVM? {
        return depositVM
    }
    private var depositListener: DepositActionListener? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntranceDepositHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.yit_auction_item_auction_deposit, parent, false)
        return EntranceDepositHolder(view)
    }

    override fun onBindViewHolder(holder: EntranceDepositHolder, position: Int) {
        // The fields are read at bind time, so a value stored after the row is bound only reaches
        // the view on the next bind.
        holder.bind(depositVM, depositClickListener, checkClickListener, depositListener)
    }

    override fun onViewAttachedToWindow(holder: EntranceDepositHolder) {
        super.onViewAttachedToWindow(holder)
        attachCallback?.onAttached()
        attachCallbackAlt?.onAttached()
    }

    override fun getItemCount(): Int {
        // There is exactly one row, so position is always 0 here and in the bind and view-type
        // calls.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 7
    }
}

/*
 * A one-row section adapter that shows the available contact ways on a single line, and that stays
 * blank until its data is set.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R

/**
 * The ways to reach customer service: phone, online service and WeChat, those that are given.
 */
class AuctionContactYitiaoAdapter(private val listener: PrimaryActionListener) : BaseAuctionAdapter() {
    private var vm: AuctionContactYitiaoVM? = null

    fun setAuctionContactYitiaoVM(vm: AuctionContactYitiaoVM) {
        this.vm = vm
        notifyDataSetChanged()
    }

    override fun viewId(): Int = R.id.tv_lot_detail_contact

    override fun bind(view: View, position: Int) {
        // Until setAuctionContactYitiaoVM runs, the row is left unbound.
        val contact = vm ?: return
        (view as TextView).text = listOf(contact.contactYit, contact.contactYitContent, contact.yitWx)
            .filter { it.isNotEmpty() }.joinToString("  ")
        // A tap anywhere on the row triggers the listener's primary action, whichever contact way
        // is shown.
        view.setOnClickListener { listener.onPrimaryAction() }
    }
}

/*
 * Gives a vlayout delegate exactly one item: a horizontal RecyclerView whose inner adapter turns
 * every coupon into a card. The coupon list is fixed at construction and read directly by the
 * inner adapter, so the outer bind has nothing to do. Each card receives the coupon, its position
 * and the total count.
 */
package com.dorsavex.modules.productinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_CouponGift
import com.dorsavex.modules.productinfo.R

/**
 * The coupons of a full-gift activity: one row of coupon cards that scrolls sideways.
 */
class CouponGiftAdapter(private val context: Context?, private val coupons: List<Api_NodePRODUCT_CouponGift>) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = RecyclerView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        row.adapter = CardAdapter()
        return object : RecyclerView.ViewHolder(row) {}
    }

    /**
     * Nothing is bound here, because the inner list already reads the coupons.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * There is one row even when there are no coupons; the inner list is then simply empty.
     */
    override fun getItemCount(): Int = 1

    private inner class CardAdapter : RecyclerView.Adapter<CouponGiftItemViewHolder>() {
        /**
         * The given context is used when present. Otherwise the card inflates with the parent's
         * context.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponGiftItemViewHolder =
            CouponGiftItemViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.yit_productinfo_item_coupon_gift, parent, false))

        override fun onBindViewHolder(holder: CouponGiftItemViewHolder, position: Int) {
            holder.bindGift(coupons[position], holder.itemView, position, coupons.size)
        }

        override fun getItemCount(): Int = coupons.size
    }
}

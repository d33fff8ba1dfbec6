/*
 * Feeds a vlayout delegate a vertical list of voucher rows. Each row's view comes from the
 * exchange item's view binding, and its holder fills it from the voucher at that position.
 */
package com.dorsavex.modules.productinfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.modules.productinfo.databinding.YitProductinfoItemExchangeBinding

/**
 * The vouchers of a full-gift activity, one row each.
 */
internal class CouponExchangeAdapter(private val vouchers: List<CouponExchangeVM>) :
    DelegateAdapter.Adapter<CouponExchangeViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    /**
     * The row is inflated without attaching, because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponExchangeViewHolder =
        CouponExchangeViewHolder(YitProductinfoItemExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CouponExchangeViewHolder, position: Int) {
        holder.bindData(vouchers[position])
    }

    override fun getItemCount(): Int = vouchers.size
}

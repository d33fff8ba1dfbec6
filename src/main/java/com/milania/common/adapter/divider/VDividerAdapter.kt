package com.milania.common.adapter.divider

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.milania.utils.DisplayUtils

/**
 * A vertical list's divider: one item, a full-width line drawn from its [DividerVM].
 */
class VDividerAdapter(private var divider: DividerVM) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(divider.heightDp))
        params.setMargins(DisplayUtils.dpToPx(divider.marginLeftDp), DisplayUtils.dpToPx(divider.marginTopDp),
            DisplayUtils.dpToPx(divider.marginRightDp), DisplayUtils.dpToPx(divider.marginBottomDp))
        holder.itemView.layoutParams = params
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, divider.colorRes))
    }

    override fun getItemCount(): Int = 1
}

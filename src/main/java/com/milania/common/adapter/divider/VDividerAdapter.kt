/*
 * Draws one divider row: onCreateViewHolder builds a frame around an empty band view, and
 * onBindViewHolder sizes, spaces and colours the band from the DividerVM on every bind.
 */
package com.milania.common.adapter.divider

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.milania.common.utils.DensityUtils

/**
 * One divider row drawn from its DividerVM.
 */
class VDividerAdapter(private val divider: DividerVM) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val band = View(parent.context)
        // The band sits in a FrameLayout so that its margins apply; the frame wraps its content,
        // so a 10 dp band with a 5 dp top margin makes a 15 dp row.
        val frame = FrameLayout(parent.context)
        frame.addView(band)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(frame) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val band = (holder.itemView as ViewGroup).getChildAt(0)
        // Read from the DividerVM on every bind, so changes to it show after a rebind.
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(divider.height))
        lp.setMargins(DensityUtils.dipToPx(divider.marginLeft), DensityUtils.dipToPx(divider.marginTop),
            DensityUtils.dipToPx(divider.marginRight), DensityUtils.dipToPx(divider.marginBottom))
        band.layoutParams = lp
        // With 0 no colour is set; ContextCompat.getColor throws Resources.NotFoundException for
        // an unknown id.
        if (divider.bgColor != 0) band.setBackgroundColor(ContextCompat.getColor(band.context, divider.bgColor))
    }

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = divider.viewType
}

/*
 * Shows a single bold 17sp title row, built in code, whose text is read from the SegTitleItem
 * given at construction on each bind.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.milania.common.utils.DensityUtils

/**
 * The title of the venue's article section.
 */
class EntranceSegTitleAdapter(private val item: SegTitleItem) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val title = TextView(parent.context)
        title.textSize = 17f
        title.typeface = Typeface.DEFAULT_BOLD
        val padding = DensityUtils.dipToPx(15f)
        // No bottom padding, so the title sits close to the section below it.
        title.setPadding(padding, padding, padding, 0)
        title.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(title) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = item.title
    }

    /**
     * Always exactly one row.
     */
    override fun getItemCount(): Int = 1
}

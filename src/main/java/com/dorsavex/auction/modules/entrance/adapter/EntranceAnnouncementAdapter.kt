/*
 * Shows a single text row whose fold state lives in an AnnouncementItem held by the adapter, not
 * in the view, so it survives rebinding. Each tap flips that state, reports it to ScreenCallback,
 * and rebinds the row so that maxLines follows.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.milania.common.utils.DensityUtils

/**
 * The venue's announcement: one line folded, the whole text once tapped; a second tap folds it.
 */
class EntranceAnnouncementAdapter(text: String, private val callback: ScreenCallback) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private val item = AnnouncementItem(text)

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        val padding = DensityUtils.dipToPx(15f)
        view.setPadding(padding, padding / 2, padding, padding / 2)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        view.text = item.announcementText
        // Int.MAX_VALUE lifts the line cap; when folded, text past the first line is cut off.
        view.maxLines = if (item.expand) Int.MAX_VALUE else 1
        view.setOnClickListener {
            item.expand = !item.expand
            // Unfolding calls onScreenClick and folding calls onScreenReset, both before the row
            // is redrawn.
            if (item.expand) callback.onScreenClick() else callback.onScreenReset()
            // 0 is this adapter's own position for its only row.
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int = 1
}

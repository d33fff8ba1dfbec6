/*
 * Gives each lot-detail section a vertical linear layout and splits item handling into two hooks:
 * createView builds the item's view and bind fills it. Subclasses override createView for custom
 * views, getItemCount for several items, or the holder methods outright. The companion offers the
 * shared text-line factory and the cent formatter that the price sections use.
 */
package com.dorsavex.auction.modules.details.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.auction.R
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_SpmCollective
import com.milania.common.utils.NumberFormatUtils
import com.milania.utils.DisplayUtils

/**
 * A section of the lot detail list: by default one item, a text line that [bind] fills. The
 * section keeps the lot's tracking data ([setSpmCollective]).
 */
abstract class BaseAuctionAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until set; setting null clears it.
     */
    protected var spm: Api_NodeAUCTIONCLIENT_SpmCollective? = null

    fun setSpmCollective(spmCollective: Api_NodeAUCTIONCLIENT_SpmCollective?) {
        spm = spmCollective
    }

    /**
     * Each section stacks its items vertically in the virtual layout.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    /**
     * One item unless a subclass overrides the count.
     */
    override fun getItemCount(): Int = 1

    /**
     * An anonymous holder is enough because bind works on itemView directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(createView(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Passes the holder's root view, so bind can cast it to whatever createView produced.
        bind(holder.itemView, position)
    }

    /** The item's view; a text line with the section's id unless a section draws its own. */
    protected open fun createView(parent: ViewGroup): View = textLine(parent, viewId())

    /** The id of the text line that [createView] makes. */
    protected open fun viewId(): Int = View.NO_ID

    /**
     * Called on every bind, so implementations must fully reset the view, click listeners
     * included.
     */
    protected abstract fun bind(view: View, position: Int)

    companion object {
        /** A full-width text line with the detail page's side paddings. */
        fun textLine(parent: ViewGroup, id: Int): TextView {
            val text = TextView(parent.context)
            // View.NO_ID leaves the view without an id, as the switch tabs use it.
            text.id = id
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Fixed 15 dp side padding and 8 dp top and bottom padding, converted to pixels for
            // the screen density.
            val side = DisplayUtils.dpToPx(15f)
            text.setPadding(side, DisplayUtils.dpToPx(8f), side, DisplayUtils.dpToPx(8f))
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            text.setTextColor(ContextCompat.getColor(parent.context, R.color.color_333333))
            return text
        }

        /** An amount in cents as the page shows it: "RMB2,600". */
        fun rmb(cents: Int): String =
            "RMB" + NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(cents))
    }
}

/*
 * Shows a scrollable list of filter groups, together with reset and confirm buttons, by inflating
 * a layout into this FrameLayout and binding a vertical RecyclerView to an
 * ArtworkFilterItemAdapter. Callers supply the groups through setFilterVMList. Selection state
 * lives in the item objects themselves, so countSelected and the reset handler both read and write
 * those shared items. Reset clears every item before notifying the button listener, so the
 * listener sees a count of zero.
 */
package com.dorsavex.modules.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.modules.search.R
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.widgets.RectangleTextView

class ArtworkFilterView : FrameLayout {

    /**
     * The initializer sets the backing field directly without running this setter; each later
     * assignment is also copied into the adapter, which handles the item taps.
     */
    internal var artworkFilterViewOnClickListener: ArtworkFilterItemOnClickListener? = null
        set(value) {
            field = value
            filterAdapter.artworkFilterViewOnClickListener = value
        }

    var artworkFilterBtnOnClickListener: ArtworkFilterBtnOnClickListener? = null

    internal val tvResetFilter: RectangleTextView
    internal val tvConfirmFilter: RectangleTextView
    internal val viewDivider: View

    /**
     * Each read returns a new ArrayList copy of the adapter's list, but the view models and items
     * inside it are the same objects, so changing an item's selection through this copy changes
     * what the view shows.
     */
    internal val artworkFilterVMList: ArrayList<ArtworkFilterVM<out ArtworkFilterPureTextItem>>
        get() = ArrayList(filterAdapter.artworkFilterVMList)

    private val rootView: View
    private val filterAdapter = ArtworkFilterItemAdapter<ArtworkFilterPureTextItem>(arrayListOf())
    private val filterRecyclerView: RecyclerView

    /**
     * Looks the view up again on every access rather than caching it.
     */
    internal val contentLayout: View
        get() = rootView.findViewById(R.id.cl_content)!!

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        rootView = LayoutInflater.from(context).inflate(R.layout.yit_search_layout_artwork_filter, this, true)
        filterRecyclerView = rootView.findViewById(R.id.rv_filter_content)!!
        filterRecyclerView.layoutManager = LinearLayoutManager(context)
        filterRecyclerView.adapter = filterAdapter
        tvResetFilter = rootView.findViewById(R.id.tv_reset_filter)!!
        tvConfirmFilter = rootView.findViewById(R.id.tv_confirm_filter)!!
        viewDivider = rootView.findViewById(R.id.view_divider)!!

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // The click handler runs deselectAll before calling the button listener, so the listener
        // observes the cleared state.
        tvResetFilter.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                deselectAll()
                artworkFilterBtnOnClickListener?.onClick()
            }
        })
    }

    /**
     * notifyDataSetChanged redraws every row, since no finer change information is available here.
     */
    fun setFilterVMList(artworkFilterVMList: List<ArtworkFilterVM<out ArtworkFilterPureTextItem>>) {
        filterAdapter.artworkFilterVMList = artworkFilterVMList
        filterAdapter.notifyDataSetChanged()
    }

    /**
     * Counts selected items across all groups; for example, groups with one and two selected items
     * give three.
     */
    fun countSelected() : Int {
        var count = 0
        filterAdapter.artworkFilterVMList.forEach {
            it.artworkFilterPureTextItems.forEach {
                if (it.isSelected()) count++
            }
        }
        return count
    }

    /**
     * Clears selection on every item in place, then refreshes all rows so the cleared state
     * becomes visible.
     */
    private fun deselectAll() {
        filterAdapter.artworkFilterVMList.forEach {
            it.artworkFilterPureTextItems.forEach {
                it.setSelected(false)
            }
        }
        filterAdapter.notifyDataSetChanged()
    }
}

/*
 * Drives a RecyclerView row that holds a sort, category and filter tab bar, a search button and a
 * horizontal strip of venue screen items. A tab click sets sortState, which updateArrowIcons and
 * applyTabColors read to highlight the open tab before VenueSortScreenCallback is told. LiveData
 * on AuctionEntranceViewModel clears that state when the popup is dismissed, and it also supplies
 * the sort name and the selected counts. bindVenueScreens refills the screenItems list that
 * VenueScreenItemAdapter reads, then shows the strip, shows a single label or hides the area. The
 * last tapped item is kept on the view model, so refreshes and binds can scroll back to it.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM
import com.dorsavex.auction.databinding.YitAuctionLayoutVenueSortScreenBinding
import com.dorsavex.auction.modules.entrance.util.ScreenCenterLayoutManager
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel
import com.dorsavex.auction.modules.entrance.widget.SortRule
import com.milania.common.utils.ClickThrottleListener

class VenueSortScreenViewHolder(
    itemView: View,
    val auctionEntranceViewModel: AuctionEntranceViewModel,
    val venueSortScreenCallback: VenueSortScreenCallback,
    val venueScreenItemCallback: ScreenItemCallback,
    val venueScreenItemSACallback: ScreenItemTrackCallback,
    val venueSortScreenSACallback: VenueSortScreenTrackCallback
) : RecyclerView.ViewHolder(itemView) {

    private val context = itemView.context
    private val sortScreenBinding = YitAuctionLayoutVenueSortScreenBinding.bind(itemView)
    private val sortBinding = sortScreenBinding.clVenueSort
    private val screenTabBinding = sortScreenBinding.clScreenTab
    /**
     * The strip uses a horizontal, non-reversed layout, and scrollToLastClicked moves it by
     * posting ScrollToPositionRunnable.
     */
    private val layoutManager = ScreenCenterLayoutManager(
        itemView.context,
        RecyclerView.HORIZONTAL,
        false
    )
    /**
     * The adapter gets this same list instance, so bindVenueScreens refills it in place instead of
     * assigning a new list.
     */
    private val screenItems = mutableListOf<AuctionVenueScreenVM>()
    /**
     * Wraps the outer item callback and records the tapped item on the view model before
     * forwarding, so later scrolls can find it.
     */
    private val adapter = VenueScreenItemAdapter(screenItems, auctionEntranceViewModel, object :
        ScreenItemCallback {
        override fun onScreenItemTapped(screen: AuctionVenueScreenVM) {
            auctionEntranceViewModel.lastClickSelectAuctionVenueScreenVM = screen
            // Every row is refreshed and the strip scrolled only when the tapped item reports
            // selected. Otherwise the tap is only forwarded.
            if (screen.selected) refreshSelectState()
            venueScreenItemCallback.onScreenItemTapped(screen)
        }
    }, venueScreenItemSACallback)

    /**
     * -1 未选中, 1 排序, 2 分类, 3 筛选
     */
    private var sortState: Int = -1

    /**
     * 已筛选物品个数
     */
    private var selectedScreenCount = 0

    /**
     * Holds the latest value from selectedCategoryItemCountChangedLD, with null stored as 0.
     */
    private var selectedCategoryCount = 0

    private fun warmUpSortText() {
        val context = sortBinding.tvSort.context
    }

    /**
     * Rebinds every row with the select-state payload instead of doing a full rebind, then scrolls
     * to the last tapped item if it is still selected.
     */
    fun refreshSelectState() {
        adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount, "PAYLOAD_UPDATE_SHOW_OUT_SCREEN_SELECT_STATE"
        )
        scrollToLastClicked()
    }

    private fun scrollToLastClicked() {
        auctionEntranceViewModel.lastClickSelectAuctionVenueScreenVM?.let {
            // let is inline, so this returns from scrollToLastClicked itself and nothing is posted
            // for an unselected item.
            if (!it.selected) return
            // indexOf gives -1 when the stored item is not in the current list.
            val index = screenItems.indexOf(it)
            // Posting defers the scroll until after the current message, which lets the adapter
            // notification just issued be laid out first.
            screenTabBinding.rvScreenItem.post(ScrollToPositionRunnable(index, this))
        }
    }

    /**
     * First resets all three arrows to grey down-arrows, then flips only the one matching
     * sortState. For example, sortState 2 turns only the category arrow up in the highlight color,
     * while -1 leaves all three reset.
     */
    private fun updateArrowIcons() {
        sortBinding.iconSortArrow.apply {
            text = context.resources.getText(R.string.icon_arrow_down)
            setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
        }
        sortBinding.iconCategoryArrow.apply {
            text = context.resources.getText(R.string.icon_arrow_down)
            setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
        }
        sortBinding.iconScreenArrow.apply {
            text = context.resources.getText(R.string.icon_arrow_down)
            setTextColor(ContextCompat.getColor(context, R.color.color_cccccc))
        }
        when (sortState) {
            1 -> {
                sortBinding.iconSortArrow.apply {
                    text = context.resources.getText(R.string.icon_arrow_top)
                    setTextColor(ContextCompat.getColor(context, R.color.color_C13B38))
                }
            }
            2 -> {
                sortBinding.iconCategoryArrow.apply {
                    text = context.resources.getText(R.string.icon_arrow_top)
                    setTextColor(ContextCompat.getColor(context, R.color.color_C13B38))
                }
            }
            3 -> {
                sortBinding.iconScreenArrow.apply {
                    text = context.resources.getText(R.string.icon_arrow_top)
                    setTextColor(ContextCompat.getColor(context, R.color.color_C13B38))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Branches on the item count. More than one item shows and refreshes the strip, exactly one
     * shows a text label instead, and none hides the whole tab area.
     */
    fun bindVenueScreens(
        venueScreenData: List<AuctionVenueScreenVM>,
        isHeader: Boolean
    ) {
        warmUpSortText()
        screenItems.clear()
        screenItems.addAll(venueScreenData)
        if (screenItems.size > 1) {
            screenTabBinding.root.visibility = View.VISIBLE
            screenTabBinding.rvScreenItem.visibility = View.VISIBLE
            // INVISIBLE, not GONE, keeps the label's space in the layout while the strip is shown.
            screenTabBinding.tvOneScreenItem.visibility = View.INVISIBLE
            adapter.notifyDataSetChanged()
            scrollToLastClicked()
        } else if (screenItems.size == 1) {
            screenTabBinding.rvScreenItem.visibility = View.INVISIBLE
            screenTabBinding.tvOneScreenItem.apply {
                visibility = View.VISIBLE
                // An item with subText "A" shows as "- A -".
                text = "- ${venueScreenData[0].screenData.subText} -"
            }
        } else {
            screenTabBinding.root.visibility = View.GONE
        }
    }

    /**
     * Starts the filter and category labels neutral, then highlights each one that has selections
     * or whose tab is open. The sort label is never recolored here. For example, a count of 0 with
     * sortState 3 still highlights tvScreen.
     */
    private fun applyTabColors() {
        sortBinding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        sortBinding.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        if (selectedScreenCount > 0) {
            sortBinding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.color_C13B38))
        }
        if (selectedCategoryCount > 0) {
            sortBinding.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_C13B38))
        }
        when (sortState) {
            2 -> {
                sortBinding.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_C13B38))
            }
            3 -> {
                sortBinding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.color_C13B38))
            }
            else -> {

            }
        }
    }

    init {
        // Each tab handler sets sortState before redrawing, so both helpers read the new tab, and
        // only then fires the callback.
        sortBinding.llSort.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                sortState = 1
                updateArrowIcons()
                applyTabColors()
                venueSortScreenCallback.onSortClicked()
            }
        })
        sortBinding.llCategory.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                venueSortScreenSACallback.onCategoryTracked()
                sortState = 2
                updateArrowIcons()
                applyTabColors()
                venueSortScreenCallback.onCategoryClicked()
            }
        })
        sortBinding.llScreen.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                sortState = 3
                updateArrowIcons()
                applyTabColors()
                venueSortScreenCallback.onScreenClicked()
            }
        })
        // Exposure is reported once each time a holder is constructed, not on each bind.
        venueSortScreenSACallback.onExposed()
        sortBinding.rtvSearchBtn.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                venueSortScreenSACallback.onSearchTracked()
                venueSortScreenCallback.onSearchClicked()
            }
        })
        screenTabBinding.rvScreenItem.apply {
            layoutManager = this@VenueSortScreenViewHolder.layoutManager
            adapter = this@VenueSortScreenViewHolder.adapter
        }
        // Observers attach only when the view's context is a LifecycleOwner. They follow that
        // context's lifecycle, not the holder's, so each new holder adds its own set.
        if (context is LifecycleOwner) {
            auctionEntranceViewModel.venuePopupWindowDismissLD.dataLD.observe(context, Observer {
                // Dismissing the popup clears the open tab, so the arrows return to down and the
                // colors fall back to the selection counts alone.
                sortState = -1
                updateArrowIcons()
                applyTabColors()
            })
            auctionEntranceViewModel.sortRuleChangedLD.dataLD.observe(context,
                Observer<SortRule> {
                    // A null sort rule leaves the current label unchanged.
                    it?.let {
                        sortBinding.tvSort.text = it.name
                    }
                })
            auctionEntranceViewModel.selectedScreenItemCountChangedLD.dataLD.observe(
                context,
                Observer {
                    // A null count becomes 0 and hides the badge. For example, 3 shows "3" and
                    // highlights the filter label.
                    selectedScreenCount = it ?: 0
                    if (selectedScreenCount > 0) {
                        sortBinding.tvSelectedScreenCount.apply {
                            visibility = View.VISIBLE
                            text = selectedScreenCount.toString()
                        }
                        applyTabColors()
                    } else {
                        sortBinding.tvSelectedScreenCount.visibility = View.GONE
                        applyTabColors()
                    }
                })
            auctionEntranceViewModel.selectedCategoryItemCountChangedLD.dataLD.observe(
                context,
                Observer {
                    // Mirrors the screen count observer: null becomes 0 and hides the badge, and a
                    // positive count is shown and highlights the category label.
                    selectedCategoryCount = it ?: 0
                    if (selectedCategoryCount > 0) {
                        sortBinding.tvSelectedCategoryCount.apply {
                            visibility = View.VISIBLE
                            text = selectedCategoryCount.toString()
                        }
                        applyTabColors()
                    } else {
                        sortBinding.tvSelectedCategoryCount.visibility = View.GONE
                        applyTabColors()
                    }
                })
        }
    }
}

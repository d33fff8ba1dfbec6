/*
 * Builds a horizontally scrolling row of numbered tabs, one per lot view model, inside a container
 * it creates itself. Each bind clears the row and rebuilds every tab, so the tab count and
 * selection follow the last list passed in. A tap on an unselected tab asks the activity-level
 * view model to switch to that lot's sku. The page URL and view-model setters only store their
 * values without redrawing.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailActivityViewModel

/**
 * The activity's other lots, one tab each; the selected lot's tab is marked, and a tap on another
 * switches the page to that lot.
 */
class AuctionProductSwitchAdapter(
    private var pageUrl: String?,
    private var lotItemInfoVMs: List<DetailLotItemInfoVM>,
    private var activityViewModel: AuctionDetailActivityViewModel,
) : BaseAuctionAdapter() {

    fun setCurrentPageUrl(pageUrl: String?) {
        this.pageUrl = pageUrl
    }

    fun setLotItemInfoVMs(lotItemInfoVMs: List<DetailLotItemInfoVM>) {
        this.lotItemInfoVMs = lotItemInfoVMs
        notifyDataSetChanged()
    }

    fun setAuctionDetailActivityViewModel(activityViewModel: AuctionDetailActivityViewModel) {
        this.activityViewModel = activityViewModel
    }

    /**
     * The row gets a fixed id so bind can find it again inside the recycled scroll view.
     */
    override fun createView(parent: ViewGroup): View {
        val scroll = HorizontalScrollView(parent.context)
        scroll.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val row = LinearLayout(parent.context)
        row.id = R.id.ll_lot_detail_lots
        scroll.addView(row)
        return scroll
    }

    override fun bind(view: View, position: Int) {
        val row = view.findViewById<LinearLayout>(R.id.ll_lot_detail_lots)
        // Removing the old tabs first keeps a rebind from appending a second set.
        row.removeAllViews()
        lotItemInfoVMs.forEachIndexed { index, vm ->
            val tab = textLine(row, View.NO_ID)
            tab.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Tabs are labelled from 1, so the third lot in the list shows 3.
            tab.text = "${index + 1}"
            tab.isSelected = vm.isSelected
            tab.setOnClickListener {
                // Tapping the tab of the lot already shown does nothing.
                if (!vm.isSelected) {
                    activityViewModel.switchLot(vm.lotItemInfo.skuId)
                }
            }
            row.addView(tab)
        }
    }
}

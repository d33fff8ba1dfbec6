/*
 * Shows a drop-down popup that stacks three panels in one FrameLayout: the sort list, the category
 * search filter and the screen view. Each call to show makes one of them visible, picked by
 * screenType. show also brings a mask view to the front, disables the entrance RecyclerView and
 * installs a VenueDismissListener. That listener undoes both and toggles a dismiss signal on the
 * view model. Every close path calls the caller's onClose and then dismiss, so the cleanup runs
 * for every close. The view model holds the shared state: sort rules, category filter values and
 * screen selections are read from it or written into it.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.entrance.adapter.ScreenItemActionListener
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel
import com.dorsavex.auction.modules.search.view.SearchFilterView
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.utils.DisplayUtils

class VenuePopupWindow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PopupWindow(context, attrs, defStyleAttr) {
    /**
     * Holds a 0.5dp divider on top, then the frame with the three panels.
     */
    private val container: LinearLayout = LinearLayout(context)
            .apply {
                orientation = LinearLayout.VERTICAL
            }
    /**
     * The sort panel receives the popup's attrs, and the other panels do not.
     */
    private val sortLayout = VenuePopupSortLayout(context, attrs)

    private val screenView = AuctionVenueScreenView(context)
    private val searchFilterView = SearchFilterView(context).apply {
        setBackgroundResource(R.drawable.yit_auction_bg_venue_screen_view)
    }

    init {
        val frameLayout = FrameLayout(context)
        frameLayout.addView(sortLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Sets the filter panel to 40% of the display height plus 65dp. For example, a 2000px
        // display at density 3 gives 800 + 195 = 995px.
        frameLayout.addView(searchFilterView,
            FrameLayout.LayoutParams.MATCH_PARENT,
            (DisplayUtils.getDisplayHeight() * 0.4 + DensityUtils.dipToPx(65f)).toInt())
        frameLayout.addView(screenView,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        // Only the sort panel starts visible, and show sets all three panels for each known
        // screenType.
        searchFilterView.visibility = View.GONE
        screenView.visibility = View.GONE

        val divider = View(context)
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
        container.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(0.5f))
        container.addView(frameLayout)

        contentView = container
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent background leaves only the content and the mask visible around the popup.
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
    }

    fun show(title: String?, maskView: View, entranceRecyclerView: RecyclerView, auctionEntranceViewModel: AuctionEntranceViewModel, screenType: Int, venueScreenViewCallback: AuctionVenueScreenView.VenueScreenViewCallback, venuePopupWindowSACallback: VenuePopupWindowSACallback, venueAllScreenItemSACallback: ScreenItemActionListener) {
        // Raising the mask above its siblings makes taps outside the popup land on it and not on
        // the page.
        maskView.bringToFront()
        maskView.visibility = View.VISIBLE
        // The list stays disabled while the popup is open, and VenueDismissListener enables it
        // again.
        entranceRecyclerView.isEnabled = false
        // Within this class, only a mask tap reports onPopupDismiss, and the other close paths
        // call onClose alone.
        maskView.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                venuePopupWindowSACallback.onPopupDismiss()
                venueScreenViewCallback.onClose()
                dismiss()
            }
        })
        // Each show installs a new listener, which replaces the previous one with the current
        // mask, list and view model.
        setOnDismissListener(VenueDismissListener(maskView, entranceRecyclerView, auctionEntranceViewModel))
        when (screenType) {
            SCREEN_SORT -> {
                sortLayout.visibility = View.VISIBLE
                screenView.visibility = View.GONE
                searchFilterView.visibility = View.GONE
                venuePopupWindowSACallback.onPopupShow()
                // Selecting a rule runs this lambda, which closes and dismisses the popup.
                sortLayout.bind(title, auctionEntranceViewModel.sortRules, auctionEntranceViewModel) {
                    venueScreenViewCallback.onClose()
                    dismiss()
                }
            }
            SCREEN_SECOND_CATEGORY -> {
                sortLayout.visibility = View.GONE
                searchFilterView.visibility = View.VISIBLE
                screenView.visibility = View.GONE
                searchFilterView.setSearchClickListener(object : SearchFilterView.SearchClickListener {
                    override fun onSearchClick() {
                        venueScreenViewCallback.onClose()
                        dismiss()
                    }

                    override fun onFilterChanged() {
                        // Publishes the size of the view model's category values at the moment of
                        // change, or 0 if none are set.
                        auctionEntranceViewModel.selectedCategoryItemCountChangedLD.setData(auctionEntranceViewModel.categoryFilterValues?.size ?: 0)
                    }
                })
                // This assignment runs before bind, so onFilterChanged counts the list the filter
                // view holds.
                auctionEntranceViewModel.categoryFilterValues = searchFilterView.catFilterValues
                searchFilterView.bind(auctionEntranceViewModel.activityId, searchFilterView.catFilterValues, auctionEntranceViewModel.getScreenItemValues(), auctionEntranceViewModel.selectedFilterParams(), auctionEntranceViewModel.filterOptions())
            }
            SCREEN_SCREEN -> {
                sortLayout.visibility = View.GONE
                searchFilterView.visibility = View.GONE
                screenView.visibility = View.VISIBLE
                // Wraps the caller's callback so that closing the screen view also dismisses the
                // popup.
                screenView.bind(auctionEntranceViewModel, object : AuctionVenueScreenView.VenueScreenViewCallback {
                    override fun onClose() {
                        venueScreenViewCallback.onClose()
                        dismiss()
                    }
                },  venuePopupWindowSACallback, venueAllScreenItemSACallback)

            }
        }

    }

    /**
     * Runs on every dismiss. It hides the mask and drops its click listener so stray taps do
     * nothing, then re-enables the list.
     */
    class VenueDismissListener (private val maskView: View, private val entranceRecyclerView: RecyclerView, private val auctionEntranceViewModel: AuctionEntranceViewModel): OnDismissListener {
        override fun onDismiss() {
            maskView.visibility = View.GONE
            maskView.setOnClickListener(null)
            entranceRecyclerView.isEnabled = true
            // flip the value so observers are notified on every dismiss
            auctionEntranceViewModel.venuePopupWindowDismissLD.setData(!(auctionEntranceViewModel.venuePopupWindowDismissLD.dataLD.value ?: false))
        }
    }

    /**
     * Adds popup show and dismiss events to the screen view's event callback.
     */
    interface VenuePopupWindowSACallback : AuctionVenueScreenView.VenueScreenViewSACallback {
        fun onPopupShow()

        fun onPopupDismiss()

    }

    companion object {
        /**
         * These are the values show accepts as screenType, and any other value leaves the panels
         * as they were.
         */
        const val SCREEN_SORT = 1
        const val SCREEN_SECOND_CATEGORY = 2
        const val SCREEN_SCREEN = 3
    }
}

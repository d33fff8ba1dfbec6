/*
 * Draws the art search sort bar: default, newest and price tabs plus a filter button, and tracks
 * which sort is active. A click sets selectedFilterType (1 default, 2 newest, 3 price) and
 * priceAscending, recolors through updateTabColors, then notifies FilterChangeCallback. Each click
 * is reported first to ArtFilterTypeSACallback. Both callbacks are public fields assigned after
 * construction, so clicks before that only change local state. setFilterSelected separately marks
 * the filter button active.
 */
package com.dorsavex.modules.search.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsavex.modules.search.R
import com.milania.common.widgets.YitIconTextView

class ArtTableBarsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Gets each sort change as the pair of type and direction. priceAscending is always false for
     * types 1 and 2 and only varies for type 3.
     */
    interface FilterChangeCallback {
        fun onFilterOpened()
        fun onFilterChanged(filterType: Int, priceAscending: Boolean)
    }

    /**
     * Reporting hooks: each tab click passes that tab's current text, and reportTabTexts sends all
     * three texts before onTabsReported.
     */
    interface ArtFilterTypeSACallback {
        fun onTabsReported()

        fun onTabTextReported(tabText: String)

        fun onFilterClicked()

        fun onTabClicked(tabText: String)
    }

    private lateinit var defaultTab: TextView
    private lateinit var newTab: TextView
    private lateinit var priceTab: TextView
    private lateinit var priceContainer: LinearLayout
    private lateinit var filterContainer: FrameLayout
    private lateinit var eagleIcon: YitIconTextView
    private lateinit var arrowTopIcon: YitIconTextView
    private lateinit var arrowBottomIcon: YitIconTextView

    var mFilterChangeCallback: FilterChangeCallback? = null
    var artFilterTypeSACallback: ArtFilterTypeSACallback? = null

    private var priceAscending: Boolean = false
    /**
     * Starts at 1, so a first click on the default tab only reports the click and sends no filter
     * change.
     */
    private var selectedFilterType = 1

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val view = LayoutInflater.from(context).inflate(R.layout.yit_search_art_product_tableview, this, true)
        defaultTab = view.findViewById(R.id.tv_search_result_art_default)!!
        newTab = view.findViewById(R.id.tv_search_result_art_new)!!
        priceTab = view.findViewById(R.id.tv_search_result_art_price)!!
        priceContainer = view.findViewById(R.id.ll_search_result_art_price)!!
        filterContainer = view.findViewById(R.id.fl_filter)!!
        eagleIcon = view.findViewById(R.id.icon_eagle)!!
        arrowTopIcon = view.findViewById(R.id.icon_arrowTop)!!
        arrowBottomIcon = view.findViewById(R.id.icon_arrowBottom)!!

        // Initialize state
        setFilterSelected(0)
        filterContainer.setOnClickListener {
            artFilterTypeSACallback?.onFilterClicked()
            mFilterChangeCallback?.onFilterOpened()
        }
        defaultTab.setOnClickListener {
            artFilterTypeSACallback?.onTabClicked(defaultTab.text.toString())
            // Clicking the tab that is already active only reports the click and does not notify a
            // filter change.
            if (selectedFilterType != 1) {
                selectedFilterType = 1
                priceAscending = false
                updateTabColors()
                mFilterChangeCallback?.onFilterChanged(selectedFilterType, priceAscending)
            }
        }
        newTab.setOnClickListener {
            artFilterTypeSACallback?.onTabClicked(newTab.text.toString())
            if (selectedFilterType != 2) {
                selectedFilterType = 2
                priceAscending = false
                updateTabColors()
                mFilterChangeCallback?.onFilterChanged(selectedFilterType, priceAscending)
            }
        }
        priceContainer.setOnClickListener {
            artFilterTypeSACallback?.onTabClicked(priceTab.text.toString())
            // Price has no already-selected guard, so each click flips the direction and sends
            // onFilterChanged. Coming from another tab priceAscending is false, so the first price
            // click gives ascending, the next descending, and so on.
            selectedFilterType = 3
            // Toggle ascending/descending state
            priceAscending = !priceAscending
            updateTabColors()
            mFilterChangeCallback?.onFilterChanged(selectedFilterType, priceAscending)
        }
    }

    /**
     * Resets all three tab texts and both arrows to inactive colors. It then highlights only the
     * active tab and, for price, the arrow that matches priceAscending.
     */
    private fun updateTabColors() {

        // Reset tab colors to default
        defaultTab.setTextColor(resources.getColor(R.color.color_666666))
        newTab.setTextColor(resources.getColor(R.color.color_666666))
        priceTab.setTextColor(resources.getColor(R.color.color_666666))
        arrowTopIcon.setTextColor(resources.getColor(R.color.color_c13b38)) // Reset arrow color
        arrowBottomIcon.setTextColor(resources.getColor(R.color.color_cccccc)) // Reset arrow color
        arrowTopIcon.setTextColor(resources.getColor(R.color.color_cccccc)) // Reset arrow color
        when (selectedFilterType) {
            1 -> defaultTab.setTextColor(resources.getColor(R.color.color_c13b38))
            2 -> newTab.setTextColor(resources.getColor(R.color.color_c13b38))
            3 -> {
                priceTab.setTextColor(resources.getColor(R.color.color_c13b38))
                if (priceAscending) {
                    arrowTopIcon.setTextColor(resources.getColor(R.color.color_c13b38))
                } else {
                    arrowBottomIcon.setTextColor(resources.getColor(R.color.color_c13b38))
                }
            }
        }
    }


    /**
     * Any value above zero counts as selected, and zero or below clears it. The init block passes
     * 0, so the filter starts unselected.
     */
    fun setFilterSelected(filterState: Int) {
        val isSelected = filterState > 0
        filterContainer.isSelected = isSelected

        eagleIcon.setTextColor(
            ContextCompat.getColor(
                context, if (isSelected) R.color.color_c13b38 else R.color.color_cccccc
            )
        )
    }

    fun reportTabTexts() {
        artFilterTypeSACallback?.run {
            onTabTextReported(defaultTab.text.toString())
            onTabTextReported(newTab.text.toString())
            onTabTextReported(priceTab.text.toString())
            onTabsReported()
        }
    }
}

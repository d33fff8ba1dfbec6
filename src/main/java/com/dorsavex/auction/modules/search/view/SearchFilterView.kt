/*
 * Shows an auction activity's category filter groups as tag rows in a scrolling column above a
 * reset button and a search button, and keeps a list of picked values in step with the tags. bind
 * stores the activity, the picked list, the screen values, the search params and the group
 * options, and fetches the groups first when the options list is empty. showGroups rebuilds every
 * row from options and the picked list, and count asks how many lots match. Every change of the
 * picks, by a tag or by reset, tells the listener onFilterChanged and recounts, and the search
 * button's text shows the latest count.
 */
package com.dorsavex.auction.modules.search.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.entrance.EntranceFacade
import com.dorsavex.auction.filter.AuctionFilterValue
import com.dorsavex.auction.search.AuctionProductSearchApi
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam
import com.dorsavex.m.app.client.api.resp.Api_NumberResp
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.ToastUtils

/**
 * The category filter of an auction activity: its filter groups (loaded once into the options
 * list it is given), each a SearchFilterItemView of tags, with a reset button and a search button
 * that tells how many lots the picked categories leave. Picked values are kept in catFilterValues.
 */
class SearchFilterView(context: Context) : LinearLayout(context) {

    /**
     * Holds the picked category values until bind is called; after that, the list given to bind is
     * the one that is edited.
     */
    val catFilterValues: MutableList<String> = mutableListOf()

    private val groupsLayout = LinearLayout(context).apply { orientation = VERTICAL }
    private val searchButton = TextView(context)

    private var listener: SearchClickListener? = null
    private var activityId = 0
    /**
     * The list that tags and reset edit in place. It starts as catFilterValues and then becomes
     * bind's list by reference, so the caller sees every pick in its own list.
     */
    private var values: MutableList<String> = catFilterValues
    private var screenValues: List<String> = emptyList()
    /**
     * Null until bind, and count does nothing while it is null, so a reset before bind sends no
     * count request.
     */
    private var params: Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam? = null
    private var options: MutableList<Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter> = mutableListOf()

    init {
        orientation = VERTICAL
        val scroll = ScrollView(context)
        val padding = DensityUtils.dipToPx(15f)
        groupsLayout.setPadding(padding, 0, padding, padding)
        scroll.addView(groupsLayout)
        // Height 0 with weight 1 lets the scrolling groups take whatever height the button row
        // leaves.
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val buttons = LinearLayout(context)
        val reset = TextView(context)
        reset.text = "重置"
        reset.gravity = Gravity.CENTER
        reset.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        reset.setOnClickListener {
            // Clears the shared picked list in place, then redraws so every tag shows unticked,
            // and recounts with no categories picked.
            values.clear()
            showGroups()
            listener?.onFilterChanged()
            count()
        }
        buttons.addView(reset, LayoutParams(0, DensityUtils.dipToPx(44f), 1f))
        searchButton.text = "查看拍品"
        searchButton.gravity = Gravity.CENTER
        searchButton.setTextColor(ContextCompat.getColor(context, R.color.white))
        searchButton.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C13B38))
        searchButton.setOnClickListener { listener?.onSearchClick() }
        buttons.addView(searchButton, LayoutParams(0, DensityUtils.dipToPx(44f), 1f))
        addView(buttons, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setSearchClickListener(listener: SearchClickListener) {
        this.listener = listener
    }

    /**
     * Shows the activity's category groups with catFilterValues ticked and counts the lots that
     * they leave with the screen values and the search's other params.
     */
    fun bind(activityId: Int, catFilterValues: MutableList<String>, screenValues: List<String>,
             params: Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam,
             options: MutableList<Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter>) {
        this.activityId = activityId
        this.values = catFilterValues
        this.screenValues = screenValues
        this.params = params
        this.options = options
        // Only an empty options list triggers a load, so groups fetched once are reused by later
        // binds that pass the same list.
        if (options.isEmpty()) {
            // The picks are sent as a copy, so the request gets them as they are at this moment.
            AuctionProductSearchApi.loadActivityFilters(activityId, true, ArrayList(catFilterValues),
                object : FacadeCallback<Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult>() {
                    override fun onSuccess(result: Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult?) {
                        // Filling the given list rather than a new one leaves the loaded groups in
                        // the caller's list; the view redraws once they arrive.
                        options.clear()
                        result?.filters?.let { options.addAll(it) }
                        showGroups()
                    }

                    override fun onFailed(simpleMsg: SimpleMsg?) {
                        ToastUtils.showToastMsgApp(simpleMsg)
                    }
                })
        }
        // Draws at once with whatever options holds, which is nothing while the load is pending,
        // and counts without waiting for the groups.
        showGroups()
        count()
    }

    private fun showGroups() {
        groupsLayout.removeAllViews()
        for (group in options) {
            // A tag starts ticked when its value is in the picked list; a group with no values
            // gets an empty row.
            val tags = group.filterValues.orEmpty().map { value ->
                AuctionFilterValue.from(value, group.name).also { it.selected = values.contains(it.value) }
            }
            val item = SearchFilterItemView(context)
            item.bindData(group.name, tags, MAX_SHOW_LINE, false)
            item.setSelectListener { tag ->
                if (tag.selected) values.add(tag.value) else values.remove(tag.value)
                listener?.onFilterChanged()
                count()
            }
            groupsLayout.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    private fun count() {
        val params = params ?: return
        EntranceFacade.countAuctionActivitySpus(activityId, params.subscribe, params.leakage, ArrayList(values), screenValues,
            object : FacadeCallback<Api_NumberResp>() {
                override fun onSuccess(t: Api_NumberResp?) {
                    // A null reply leaves the last text on the button; a value of 12, for example,
                    // reads 查看12件拍品.
                    if (t != null) searchButton.text = "查看${t.value}件拍品"
                }
            })
    }

    interface SearchClickListener {
        fun onSearchClick()

        fun onFilterChanged()
    }

    companion object {
        /**
         * The most lines of tags each group's row is given.
         */
        private const val MAX_SHOW_LINE = 2
    }
}

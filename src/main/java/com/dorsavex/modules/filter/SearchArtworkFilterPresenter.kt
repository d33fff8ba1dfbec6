/*
 * Drives the filter panel on the search results page. bind stores the current count parameter,
 * builds view models with its preselected filter values and requests a result count. Each item tap
 * re-requests the count for the current selection, while the filter button requests it with no
 * values. The confirm button hands the selected values to the listener. Count requests copy query
 * and sort fields from lastSearchParam, so nothing is sent before bind supplies a non-null
 * parameter. Only success updates the confirm button text.
 */
package com.dorsavex.modules.filter

import android.content.Context
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NumberResp
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtTextSearchCountParam
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.modules.search.R
import com.milania.common.utils.ClickThrottleListener

class SearchArtworkFilterPresenter(context: Context) {

    private val artworkFilterView = ArtworkFilterView(context)
    /**
     * Set by bind and used as the template for every count request; while null, requests are
     * skipped.
     */
    private var lastSearchParam: Api_SEARCHART_ClientArtTextSearchCountParam? = null

    init {
        artworkFilterView.viewDivider.visibility = View.VISIBLE
        artworkFilterView.artworkFilterViewOnClickListener = object : ArtworkFilterItemOnClickListener {
            override fun onItemClick(artworkFilterPureTextItem: ArtworkFilterPureTextItem) {
                val selectedTags = collectSelectedTexts()
                requestConfirmCount(selectedTags)
            }
        }
        artworkFilterView.artworkFilterBtnOnClickListener = object : ArtworkFilterBtnOnClickListener {
            override fun onClick() {
                // Counts as if no filter values were chosen, whatever the items currently show as
                // selected.
                requestConfirmCount(emptyList())
            }
        }
        artworkFilterView.tvConfirmFilter.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                searchArtworkFilterViewOnClickListener?.let {
                    val selectedTags = collectSelectedTexts()
                    // The count equals the number of selected items with non-empty values.
                    it.onSearchFilterConfirmed(selectedTags, selectedTags.size)
                }
            }
        })
    }

    var searchArtworkFilterViewOnClickListener: SearchFilterConfirmListener? = null

    fun getView(): ArtworkFilterView {
        return artworkFilterView
    }

    fun bind(searchArtworkFilterVM: SearchArtworkFilterVM) {
        val filterItems = searchArtworkFilterVM.filterItems
        lastSearchParam = searchArtworkFilterVM.searchCountParam

        // A null parameter or null value list falls back to no preselected tags.
        val tags = lastSearchParam?.artFilterValues ?: arrayListOf<String>()
        val clientFilterVMList = buildFilterVMs(tags, filterItems)
        artworkFilterView.setFilterVMList(clientFilterVMList)

        requestConfirmCount(tags)
    }

    private fun requestConfirmCount(tags: List<String>) {
        lastSearchParam?.let {
            // A fresh parameter is built each time, so lastSearchParam keeps the values it was
            // bound with.
            val param = Api_SEARCHART_ClientArtTextSearchCountParam().apply {
                topSpuId = it.topSpuId
                sortAsc = it.sortAsc
                sortType = it.sortType
                q = it.q
                artFilterValues = tags
            }
            SearchCountRepository.requestSearchCount(param, object : FacadeCallback<Api_NumberResp>() {
                override fun onSuccess(resp: Api_NumberResp?) {
                    super.onSuccess(resp)
                    // A null response or null value shows 0.
                    val count = resp?.value ?: 0
                    artworkFilterView.tvConfirmFilter.apply {
                        text = context.getString(R.string.confirm_search_filter_item, count)
                    }
                }
            })
        }
    }

    /**
     * Public and shared by the item-tap and confirm paths; items without a value, or of other item
     * types, are skipped.
     */
    fun collectSelectedTexts(): List<String> {
        val selectedTextList = arrayListOf<String>()
        artworkFilterView.artworkFilterVMList.forEach {
            val pureTextItems = it.artworkFilterPureTextItems
            pureTextItems.filter { item -> item.isSelected() }
                    .forEach { item ->
                        when (item) {
                            is FilterPureTextItem -> {
                                val value = item.value
                                if (!value.isNullOrEmpty()) {
                                    selectedTextList.add(value)
                                }
                            }
                            is FilterValueItem -> {
                                val value = item.value
                                if (!value.isNullOrEmpty()) {
                                    selectedTextList.add(value)
                                }
                            }
                        }
                    }
        }
        return selectedTextList
    }
}

/*
 * Drives an artwork filter panel. Filter groups come either from a fetch (reload) or from a node
 * list passed to applyFilterList; both are stored in artFilters, turned into view models against
 * the preselected tags and handed to the view. The status helper switches between loading, content
 * and error around a fetch. On confirm, selected values are read back from the view and each is
 * marked external when any filter flagged externalFiltering lists it. They reach the listener with
 * a count and a "sift" label string. Until artFilters is set, every value is non-external and
 * every label is empty.
 */
package com.dorsavex.modules.filter

import android.content.Context
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ClientArtFilter
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtFilter
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtFilterValue
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtFilters
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.image.StatusViewManager
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.SAStat

class ArtworkFilterPresenter(context: Context) {

    private val artworkFilterView = ArtworkFilterView(context)
    /**
     * Wraps the view's content layout, so it relies on artworkFilterView being initialised first,
     * which the declaration order ensures.
     */
    private val contentStatusHelper = StatusViewManager.create(context, artworkFilterView.contentLayout)
    /**
     * Last loaded groups, null until a fetch succeeds or applyFilterList runs; the confirm handler
     * and buildFilterLabel read it to resolve external flags and display names.
     */
    private var artFilters: List<Api_SEARCHART_ClientArtFilter>? = null

    interface FilterConfirmListener {
        /**
         * @param filters 用户选中的筛选项
         * @param eventMore 埋点事件
         */
        fun onFilterConfirmed(filters: List<MainPageArtFilterValueVM>, count: Int, eventMore: SAStat.EventMore)
    }

    /**
     * When null, the confirm click still computes the selection and labels but delivers them
     * nowhere.
     */
    var mainPageArtworkFilterViewOnClickListener: FilterConfirmListener? = null

    init {
        artworkFilterView.tvResetFilter.setRadius(DensityUtils.dipToPx(4f).toFloat())
        artworkFilterView.tvConfirmFilter.setRadius(DensityUtils.dipToPx(4f).toFloat())
        artworkFilterView.viewDivider.visibility = View.VISIBLE
        artworkFilterView.tvConfirmFilter.setOnClickListener(ConfirmFilterClickListener())
    }

    val view: ArtworkFilterView
        get() = artworkFilterView

    /**
     * 加载筛选列表
     */
    fun reload(tags: List<String>?) {
        fetchFilters(tags)
    }

    /**
     * Converts node filters into the same client type the fetch returns, so both paths share
     * view-model building and confirm logic; it shows content straight away, with no loading
     * state, and treats null tags as empty.
     */
    fun applyFilterList(tags: List<String>?, filterList: List<Api_NodeSEARCHART_ClientArtFilter>) {
        contentStatusHelper.showContent()
        artFilters = filterList.map { apiFilter ->
            Api_SEARCHART_ClientArtFilter().apply {
                name = apiFilter.name
                externalFiltering = apiFilter.externalFiltering
                // When node values are null or empty, filterValues is left unassigned on the new
                // object.
                if (!apiFilter.filterValues.isNullOrEmpty()) {
                    filterValues = apiFilter.filterValues.map { value ->
                        Api_SEARCHART_ClientArtFilterValue().apply {
                            showName = value.showName
                            this.value = value.value
                            prefixColor = value.prefixColor
                        }
                    }
                }
            }
        }
        val clientFilterVMList = buildClientFilterVMs(tags ?: emptyList(), artFilters)
        artworkFilterView.setFilterVMList(clientFilterVMList)
    }

    /**
     * 加载筛选列表
     */
    private fun fetchFilters(tags: List<String>?) {
        // onStart shows loading; success replaces artFilters (null if resp is null) and rebuilds
        // the list; failure shows the error and keeps the previous artFilters.
        ArtworkFilterApi.fetchFilters(object : FacadeCallback<Api_SEARCHART_ClientArtFilters>() {
            override fun onStart() {
                super.onStart()
                contentStatusHelper.showLoading()
            }

            override fun onSuccess(resp: Api_SEARCHART_ClientArtFilters?) {
                super.onSuccess(resp)
                contentStatusHelper.showContent()
                artFilters = resp?.filters

                val clientFilterVMList = buildClientFilterVMs(tags ?: emptyList(), artFilters)
                artworkFilterView.setFilterVMList(clientFilterVMList)
            }

            override fun onFailed(msg: SimpleMsg?) {
                super.onFailed(msg)
                contentStatusHelper.showError(msg)
            }
        })
    }

    /**
     * 确认筛选的点击事件监听
     */
    private inner class ConfirmFilterClickListener : ClickThrottleListener() {
        override fun onSafeClick(v: View) {
            // The count comes from the view, so it may differ from the size of the value list,
            // which drops items with null or empty values.
            val filterCount = artworkFilterView.countSelected()

            val selectedTextList = collectSelectedTexts()

            // Gathers every value string of externally filtered groups, skipping null filters,
            // null values and null value strings.
            val externalFilterList = artFilters?.filterNotNull()?.filter { it.externalFiltering } ?: emptyList()
            val externalFilterValueList = arrayListOf<Api_SEARCHART_ClientArtFilterValue>()
            externalFilterList.forEach {
                externalFilterValueList.addAll(it.filterValues)
            }
            val externalFilterValues = externalFilterValueList.filterNotNull().map { it.value }.filterNotNull()

            // Example: if external group "Color" lists "red", a selection of ["red", "oil"]
            // becomes (true, "red") and (false, "oil").
            val selectedFilterValueList = selectedTextList.map {
                if (externalFilterValues.contains(it)) {
                    MainPageArtFilterValueVM(true, it)
                } else {
                    MainPageArtFilterValueVM(false, it)
                }
            }
            // Example: value "red" in group "Color" with showName "Red" gives "Color_Red"; values
            // matching no group give an empty entry between commas.
            val labels = selectedTextList.joinToString(",") { buildFilterLabel(it) }
            val eventMore = SAStat.EventMore.build().putKv("sift", labels)
            mainPageArtworkFilterViewOnClickListener?.onFilterConfirmed(selectedFilterValueList, filterCount, eventMore)
        }
    }

    /**
     * Walks every view model's items in order and keeps selected ones with a non-empty value; only
     * the two value-carrying item types contribute.
     */
    private fun collectSelectedTexts(): List<String> {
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

    private fun buildFilterLabel(value: String): String {
        var showName = ""
        // The loop never breaks, so when several groups contain the same value, the last match
        // decides the label.
        for (filter in artFilters?.filterNotNull().orEmpty()) {
            val target = (filter.filterValues?.filterNotNull() ?: emptyList()).find { filterValue ->
                filterValue.value == value
            }
            if (target != null) {
                showName = filter.name + "_" + target.showName
            }
        }
        return showName
    }
}

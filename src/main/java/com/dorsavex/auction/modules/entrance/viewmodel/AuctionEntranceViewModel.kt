/*
 * Holds the venue page's state across loads and its panels. onVenueLoaded takes each page and
 * works out which items the bar shows and whether the popup entry appears. Selection flags on the
 * shared screen items, the category values and the selected sort rule together form the lot search
 * that selectedFilterParams builds and requestVenueSpuInfo sends. LiveDataHolder fields carry
 * sort, count and reminder changes to observers.
 */
package com.dorsavex.auction.modules.entrance.viewmodel

import androidx.lifecycle.ViewModel
import com.dorsavex.auction.entrance.EntranceFacade
import com.dorsavex.auction.entrance.model.AuctionScreenResult
import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM
import com.dorsavex.auction.entrance.model.AuctionVenuePageVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenGroupVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM
import com.dorsavex.auction.entrance.model.AuctionVenueSpuInfoVM
import com.dorsavex.auction.modules.entrance.widget.SortRule
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.LiveDataHolder

/**
 * The venue page's state: its base info and lots as last loaded, the screen (filter) items with
 * their selection, the category filter and the sort rule that the lot search sends.
 */
class AuctionEntranceViewModel : ViewModel() {

    /**
     * The activity sets this before any load or search.
     */
    var activityId = 0

    var auctionVenueBaseInfoVM: AuctionVenueBaseInfoVM? = null
    var auctionVenueSpuInfoVM: AuctionVenueSpuInfoVM? = null

    /** Every screen group of the last load. */
    var auctionVenueScreenGroupVMs: List<AuctionVenueScreenGroupVM> = emptyList()

    /** The items of the first group shown on the sort bar itself. */
    var firstShowOutAuctionVenueScreenVMs: List<AuctionVenueScreenVM>? = null

    /** True when some group is offered in the screen popup. */
    var showScreenPopupWindowEntry = false

    /**
     * Cleared together with the rest of the choices in cancelListCache.
     */
    var lastClickSelectAuctionVenueScreenVM: AuctionVenueScreenVM? = null

    /**
     * Null means no category filter; the search then sends an empty list.
     */
    var categoryFilterValues: List<String>? = null

    /** The venue's category filter groups, loaded once by the category panel and kept here. */
    private val categoryFilterOptions: MutableList<Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter> = mutableListOf()

    /** Whether the venue shows all its live rooms or the first two. */
    var liveRoomsExpanded = false

    /**
     * Two rules share the type PRICE, so a rule is told apart by its name or its flags, not its
     * type.
     */
    val sortRules: List<SortRule> = listOf(
        SortRule("默认排序", "DEFAULT", false, true),
        SortRule("即将结束", "ENDING", true, false),
        SortRule("价格从低到高", "PRICE", true, false),
        SortRule("价格从高到低", "PRICE", false, false),
        SortRule("出价次数", "BID_COUNT", false, false)
    )

    val venuePopupWindowDismissLD = LiveDataHolder<Boolean>()
    val sortRuleChangedLD = LiveDataHolder<SortRule>()
    val selectedScreenItemCountChangedLD = LiveDataHolder<Int>()
    val selectedCategoryItemCountChangedLD = LiveDataHolder<Int>()
    /**
     * Carries the failure messages built by the reminder failure methods below.
     */
    val toggleRemindLiveStateHttpFailedLD = LiveDataHolder<SimpleMsg>()

    /** The position of a live room whose reminder changed; the venue rebinds that room. */
    val liveRemindChangedLD = LiveDataHolder<Int>()

    /** Screen items selected in the popup's groups. */
    val screenNum: Int
        get() = auctionVenueScreenGroupVMs.filter { it.showInPop && !it.showOut }
            .sumOf { group -> group.auctionVenueScreenVMs.count { it.selected } }

    val selectedSortRule: SortRule
        get() = sortRules.firstOrNull { it.isSelected } ?: sortRules[0]

    /** Takes a loaded page in: its info, lots and screen groups. */
    fun onVenueLoaded(page: AuctionVenuePageVM) {
        auctionVenueBaseInfoVM = page.auctionVenueBaseInfoVM
        auctionVenueSpuInfoVM = page.auctionVenueSpuInfoVM
        // The item objects are kept as they are, so selection flags set on them show up here too.
        auctionVenueScreenGroupVMs = page.newAuctionVenueScreenGroupVMs
        // This is null when no group is shown on the bar.
        firstShowOutAuctionVenueScreenVMs = auctionVenueScreenGroupVMs.firstOrNull { it.showOut }?.auctionVenueScreenVMs
        // The popup entry appears when at least one group is offered in the popup.
        showScreenPopupWindowEntry = auctionVenueScreenGroupVMs.any { it.showInPop }
    }

    /** The screen items selected now, kept across a reload of the page. */
    fun selectedScreenVMs(): List<AuctionVenueScreenVM> =
        auctionVenueScreenGroupVMs.flatMap { it.auctionVenueScreenVMs }.filter { it.selected }

    /**
     * The search matches items by their show names.
     */
    fun getScreenItemValues(): List<String> = selectedScreenVMs().map { it.screenData.showName }

    /** The lot search as it stands: sort, screen items and categories; a lot count asks with the same. */
    fun selectedFilterParams(): Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam {
        // A new search parameter is built on every call, from the state at that moment.
        val param = Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam()
        param.activityId = activityId
        param.sortType = selectedSortRule.sortType
        param.sortAsc = selectedSortRule.sortAsc
        param.filterValues = getScreenItemValues()
        param.catFilterValues = categoryFilterValues ?: emptyList()
        return param
    }

    fun filterOptions(): MutableList<Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilter> = categoryFilterOptions

    fun selectSortRule(rule: SortRule) {
        // Exactly the given rule is marked, compared with ==, and every other rule is unmarked;
        // observers are then told of the change.
        sortRules.forEach { it.isSelected = it == rule }
        sortRuleChangedLD.setData(rule)
    }

    /**
     * Searches the venue's lots with the current sort, screen items and categories; the answer
     * replaces the lots in auctionVenueSpuInfoVM before the callback hears of it.
     */
    fun requestVenueSpuInfo(callback: FacadeCallback<AuctionScreenResult>) {
        // The sort, screen and category values all come from selectedFilterParams, so the search
        // uses the current choices.
        val param = selectedFilterParams()
        EntranceFacade.searchAuctionActivitySpus(activityId, param.subscribe, param.leakage, param.sortType, param.sortAsc,
            param.catFilterValues, param.filterValues, object : FacadeCallback<AuctionScreenResult>() {
                override fun onSuccess(result: AuctionScreenResult?) {
                    if (result != null) {
                        val old = auctionVenueSpuInfoVM
                        // The total lot count comes from the previous info when there is one.
                        // Example: 120 lots before and 8 after filtering keeps 120; the result's
                        // size is used only when there was no earlier info.
                        auctionVenueSpuInfoVM = AuctionVenueSpuInfoVM(activityId, old?.allSpuCount ?: result.allSpuBaseInfos.size,
                            result.topTwentySpuInfos, result.allSpuBaseInfos)
                    }
                    // The callback is called even when the result is null; the stored lots are
                    // then left unchanged.
                    callback.onSuccess(result)
                }

                override fun onFailed(simpleMsg: SimpleMsg?) {
                    callback.onFailed(simpleMsg)
                }
            })
    }

    /** Clears every screen and category choice. */
    fun cancelListCache() {
        // The shared item objects are cleared, so the bar and the popup both lose their
        // selections.
        auctionVenueScreenGroupVMs.forEach { group -> group.auctionVenueScreenVMs.forEach { it.selected = false } }
        lastClickSelectAuctionVenueScreenVM = null
        (categoryFilterValues as? MutableList<String>)?.clear()
        categoryFilterValues = null
        // Both counts are reported as 0 so their observers reset.
        selectedScreenItemCountChangedLD.setData(0)
        selectedCategoryItemCountChangedLD.setData(0)
    }

    /**
     * Adding and cancelling both post the room's position; the activity then has the presenter
     * rebind that room.
     */
    fun onRemindAdded(position: Int) = liveRemindChangedLD.setData(position)

    fun onRemindCancelled(position: Int) = liveRemindChangedLD.setData(position)

    /**
     * Failures post a message with code -1, which the activity shows as a toast.
     */
    fun onRemindAddFailed(position: Int) = toggleRemindLiveStateHttpFailedLD.setData(SimpleMsg(-1, "设置提醒失败"))

    fun onRemindCancelFailed(position: Int) = toggleRemindLiveStateHttpFailedLD.setData(SimpleMsg(-1, "取消提醒失败"))
}

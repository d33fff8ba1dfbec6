/*
 * Holds one lot's ids and loads it through AuctionDetailLoader. Results go out through LiveData
 * that the screen observes: detailLD gets loaded or grown data, failedLD gets every error, and
 * bidPlacedLD gets bid outcomes. activityId, spuId and currentSkuId must be set before loadDetail.
 * loadMoreBidRecords works only after a load has stored auctionDetails, because it grows that
 * object. Every callback uses setValue, which LiveData allows only on the main thread.
 */
package com.dorsavex.auction.modules.details.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorsavex.auction.common.bid.AuctionBidFacade
import com.dorsavex.auction.counter.ItemGroups
import com.dorsavex.auction.modules.details.bidstate.AuctionDetailLoader
import com.dorsavex.auction.modules.details.helper.DetailHeaderScrollVM
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.dorsavex.auction.modules.details.widget.AuctionLiftTab
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg

/**
 * One lot of the lot detail page: loads it through the gateway and its further bid records.
 */
class AuctionDetailFragmentViewModel : ViewModel() {
    var activityId = 0
    var spuId = 0
    var currentSkuId = 0
    /**
     * Null until the first load succeeds, and loadMoreBidRecords returns at once while it is null.
     */
    var auctionDetails: AuctionDetailModel? = null
    var detailHeaderScrollVM: DetailHeaderScrollVM? = null
    var detailLiftTabVMS: List<AuctionLiftTab> = emptyList()

    val detailLD = MutableLiveData<AuctionDetailModel>()
    val failedLD = MutableLiveData<SimpleMsg>()
    /** Whether a bid went through; a refusal goes to [failedLD] first. */
    val bidPlacedLD = MutableLiveData<Boolean>()
    /** Whether the lot's description is to be shown whole (true) or folded to its first block. */
    val richDetailsExpandedLD = MutableLiveData<Boolean>()
    private val loader = AuctionDetailLoader()

    fun loadDetail() {
        loader.loadAuctionDetail(activityId, spuId, currentSkuId, object : EmptyCallback<AuctionDetailModel>() {
            override fun onSuccess(t: AuctionDetailModel) {
                auctionDetails = t
                detailLD.value = t
            }

            override fun onFailed(msg: SimpleMsg) {
                failedLD.value = msg
            }
        })
    }

    /** Asks for the bid records after those shown, and shows them all. */
    fun loadMoreBidRecords() {
        val details = auctionDetails ?: return
        // When no records have been stored yet, an empty ItemGroups stands in as the shown part.
        val shown = details.itemGroups ?: ItemGroups()
        // Passes the count already shown as the offset, PAGE_SIZE as the limit and the groups so
        // far. The ItemGroups that comes back replaces the old one whole.
        loader.queryBidRecordsAfter(activityId, spuId, currentSkuId, shown.currentSize, PAGE_SIZE, shown.groups,
            object : EmptyCallback<ItemGroups>() {
                override fun onSuccess(t: ItemGroups) {
                    details.itemGroups = t
                    // The same object is posted again so that observers redraw it with its new
                    // groups.
                    detailLD.value = details
                }

                override fun onFailed(msg: SimpleMsg) {
                    failedLD.value = msg
                }
            })
    }

    /** Bids one markup above the lot's current price. */
    fun placeBid(details: AuctionDetailModel) {
        // The price and markupRate come from the details passed in, not from a fresh load.
        // activityId, spuId and currentSkuId come from this view model.
        AuctionBidFacade.placeBid(activityId, spuId, currentSkuId, 1, details.markupRate, details.relShowPrice, false,
            object : FacadeCallback<Api_BoolResp>() {
                override fun onSuccess(resp: Api_BoolResp?) {
                    // A null response or a false value counts as a refusal. failedLD gets code -1
                    // with a message before bidPlacedLD gets false.
                    if (resp == null || !resp.value) {
                        failedLD.value = SimpleMsg(-1, "出价失败")
                    }
                    bidPlacedLD.value = resp != null && resp.value
                }

                override fun onFailed(msg: SimpleMsg) {
                    failedLD.value = msg
                    // A failed call also ends with bidPlacedLD false, after the message.
                    bidPlacedLD.value = false
                }
            })
    }

    /** The bid records' heading asks for the lot anew, with its first records. */
    fun onBidRecordTitleClick() = loadDetail()

    /**
     * The footer fetches the next page after the records already shown.
     */
    fun onBidFooterClick() = loadMoreBidRecords()

    fun onExpandClick() {
        richDetailsExpandedLD.value = true
    }

    fun onCollapseClick() {
        richDetailsExpandedLD.value = false
    }

    companion object {
        /**
         * Records asked for per request: with 30 shown, the next call asks for up to 30 more after
         * offset 30.
         */
        const val PAGE_SIZE = 30
    }
}

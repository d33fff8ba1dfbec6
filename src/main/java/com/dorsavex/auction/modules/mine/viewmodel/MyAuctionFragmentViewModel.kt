/*
 * refresh asks MyAuctionLotRecordsApi for the tab's records and posts the answer to one of two
 * holders: the overview on success, the message on failure.
 */
package com.dorsavex.auction.modules.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.dorsavex.auction.lotrecord.query.MyAuctionLotRecordsApi
import com.dorsavex.auction.myauction.MyAuctionOverview
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.LiveDataHolder

/**
 * The lots of one my-auctions tab (BIDDING_LOT, PURCHASED_LOT or NOT_PURCHASED_LOT): its first
 * page, loaded again when a row's countdown ends or a proxy bid is cancelled.
 */
class MyAuctionFragmentViewModel : ViewModel() {
    /**
     * Empty until the fragment sets it, and it has to be set before the first refresh.
     */
    var tab: String = ""

    val overviewLD = LiveDataHolder<MyAuctionOverview>()
    val errorLD = LiveDataHolder<SimpleMsg>()

    fun refresh() {
        // Every call passes the same fixed arguments, so a refresh replaces the list instead of
        // paging.
        MyAuctionLotRecordsApi.loadByTab(tab, 0, null, object : FacadeCallback<MyAuctionOverview>() {
            override fun onSuccess(overview: MyAuctionOverview) {
                overviewLD.setData(overview)
            }

            override fun onFailed(simpleMsg: SimpleMsg) {
                errorLD.setData(simpleMsg)
            }
        })
    }
}

/*
 * Holds the sku that the detail activity shows. The activity rebuilds its fragment on each change.
 */
package com.dorsavex.auction.modules.details.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The lot detail screen's state shared by its parts: the lot (sku) on show.
 */
class AuctionDetailActivityViewModel : ViewModel() {
    val currentSkuLD = MutableLiveData<Int>()

    /** Shows another lot of the same activity. */
    fun switchLot(skuId: Int) {
        // LiveData allows setting value only on the main thread, and setting the same id notifies
        // observers again.
        currentSkuLD.value = skuId
    }
}

/*
 * Rows add their countdown layouts here; onCleared cancels each one and empties the set, and
 * adding the same layout twice keeps a single entry.
 */
package com.dorsavex.auction.modules.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.milania.common.widgets.countdown.CountDownLayout

/**
 * State of the my-auctions screen shared by its tabs: the rows' countdowns, stopped when the
 * screen goes.
 */
class MyAuctionActivityViewModel : ViewModel() {
    private val countDowns = LinkedHashSet<CountDownLayout>()

    fun addCountDown(layout: CountDownLayout) {
        countDowns.add(layout)
    }

    override fun onCleared() {
        countDowns.forEach { it.cancelTimer() }
        countDowns.clear()
    }
}

/*
 * The three tab text views map, in order, to the tab keys that MyAuctionFragment takes. Selecting
 * a tab recolors all three and replaces the container's fragment with a new one for that key.
 */
package com.dorsavex.auction.modules.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.dorsavex.auction.R
import com.milania.common.base.BaseActivity

/**
 * My auctions: the lots the user bids on, won and did not win, one tab each.
 */
class MyAuctionActivity : BaseActivity() {
    /**
     * linkedMapOf keeps the insertion order, and every key has to be a view in this layout, since
     * onCreate and select look each one up.
     */
    private val tabs = linkedMapOf(
        R.id.tv_tab_bidding to MyAuctionFragment.BIDDING_LOT,
        R.id.tv_tab_purchased to MyAuctionFragment.PURCHASED_LOT,
        R.id.tv_tab_not_purchased to MyAuctionFragment.NOT_PURCHASED_LOT
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_auction_activity_my_auction)
        findViewById<TextView>(R.id.tv_back).setOnClickListener { onBackPressed() }
        tabs.keys.forEach { id -> findViewById<TextView>(id).setOnClickListener { select(id) } }
        // Only a fresh start picks the bidding tab; after recreation the fragment manager restores
        // the fragment that was shown.
        if (savedInstanceState == null) {
            select(R.id.tv_tab_bidding)
        }
    }

    private fun select(tabId: Int) {
        tabs.keys.forEach { id ->
            findViewById<TextView>(id).setTextColor(if (id == tabId) Color.parseColor("#C13B38") else Color.parseColor("#666666"))
        }
        // replace drops the old tab's fragment, so every tap, even on the current tab, builds and
        // loads a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, MyAuctionFragment.newInstance(tabs.getValue(tabId)))
            .commit()
    }
}

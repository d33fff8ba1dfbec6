/*
 * The auction channel's own screen. Its content is a FrameLayout built in code, and on first
 * creation it adds the channel fragment for the "auctionTag" extra into that frame.
 */
package com.dorsavex.auction.modules.channel

import android.os.Bundle
import android.widget.FrameLayout
import com.dorsavex.auction.R
import com.milania.common.base.BaseActivity

/**
 * The auction channel's own screen (r/saleAuction/channel): the channel fragment for the
 * "auctionTag" it is opened with.
 */
class AuctionChannelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frame gets a fixed id so the fragment transaction and the fragment manager can find
        // the container.
        setContentView(FrameLayout(this).apply { id = R.id.fl_auction_channel_container })
        // After recreation, the fragment manager restores the fragment by itself. Adding it again
        // at that point would stack a second channel fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_auction_channel_container, AuctionChannelFragment.newInstance(intent.getStringExtra("auctionTag")))
                .commit()
        }
    }
}

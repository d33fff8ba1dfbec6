/*
 * A screen that exists only to host the general deposit guide dialog. It creates the dialog, makes
 * its dismissal finish the screen, and asks the dialog to show itself if needed.
 */
package com.dorsavex.auction.modules.bid.activity

import android.os.Bundle
import com.dorsavex.auction.modules.bid.widget.DepositGuideDialog
import com.milania.common.base.BaseActivity

/**
 * Host of the general deposit guide: shows the guide until it has been seen once, and closes with
 * it (DepositGuideDialog finishes this screen when there is nothing to show).
 */
class AuctionGuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val guide = DepositGuideDialog(this)
        // The listener is set before showIfNeeded, so every dismissal finishes this screen.
        guide.setOnDismissListener { finish() }
        guide.showIfNeeded(false)
    }
}

/*
 * Shows one lot by putting an AuctionDetailFragment in the container, and swaps in a new fragment
 * whenever the shared view model reports another sku. The first fragment is added only on a fresh
 * start.
 */
package com.dorsavex.auction.modules.details.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.fragment.AuctionDetailFragment
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailActivityViewModel
import com.milania.common.base.BaseActivity

/**
 * The lot detail screen (apponly_lot_detail.html): shows the lot that activityId, spuId and skuId
 * name, and another lot of the activity when one is picked.
 */
class AuctionDetailActivity : BaseActivity() {
    /**
     * Read each time showLot runs, so a switched lot keeps the same activity and spu. All three
     * stay 0 if nothing sets them.
     */
    @JvmField
    var activityId = 0
    @JvmField
    var spuId = 0
    @JvmField
    var skuId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_auction_activity_lot_detail)
        val viewModel = ViewModelProvider(this).get(AuctionDetailActivityViewModel::class.java)
        // LiveData emits nothing until a value is set. After re-creation it delivers the last
        // switched sku again, which replaces the restored fragment.
        viewModel.currentSkuLD.observe(this) { showLot(it) }
        // On re-creation the fragment manager brings back the earlier fragment, so adding one here
        // would stack a second one.
        if (savedInstanceState == null) {
            showLot(skuId)
        }
    }

    private fun showLot(skuId: Int) {
        // replace drops whichever fragment held the container, and commitNow applies this before
        // returning.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_lot_detail_container, AuctionDetailFragment.newInstance(activityId, spuId, skuId))
            .commitNow()
    }
}

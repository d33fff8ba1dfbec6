/*
 * initView reads the tab key, shares the activity's view model with the sibling tabs and keeps its
 * own view model per fragment. It observes the overview and error holders, then shows loading and
 * starts the first refresh. Each overview builds a fresh adapter over the whole list, so a refresh
 * replaces every row, and rows that need a reload call back into refresh.
 */
package com.dorsavex.auction.modules.mine.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.mine.adapter.MyAuctionItemAdapter
import com.dorsavex.auction.modules.mine.adapter.MyAuctionItemStatCallback
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionActivityViewModel
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionFragmentViewModel
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord
import com.milania.common.base.BaseFragment
import com.milania.common.widgets.LoadingView

/**
 * One tab of my auctions: the lots of the tab, or why they could not be loaded.
 */
class MyAuctionFragment : BaseFragment() {
    private lateinit var viewModel: MyAuctionFragmentViewModel

    override fun getLayoutViewId() = R.layout.yit_auction_fragment_my_auction

    override fun initView(view: View) {
        // Missing arguments fall back to the bidding tab.
        val tab = arguments?.getString(KEY_TAB) ?: BIDDING_LOT
        // Scoped to the activity, so every tab's rows register their countdowns in one place that
        // cancels them all when that view model is cleared.
        val activityViewModel = ViewModelProvider(requireActivity()).get(MyAuctionActivityViewModel::class.java)
        viewModel = ViewModelProvider(this).get(MyAuctionFragmentViewModel::class.java)
        // Set before the first refresh, which loads the records by this key.
        viewModel.tab = tab
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_my_auction)
        val layoutManager = VirtualLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        val empty = view.findViewById<View>(R.id.tv_my_auction_empty)
        val stateView = view.findViewById<LoadingView>(R.id.state_view)

        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.overviewLD.dataLD.observe(viewLifecycleOwner) { overview ->
            stateView.hide()
            // An empty list shows the empty text above an empty adapter.
            empty.visibility = if (overview.lotRecords.isEmpty()) View.VISIBLE else View.GONE
            val delegateAdapter = DelegateAdapter(layoutManager)
            delegateAdapter.addAdapter(MyAuctionItemAdapter(tab, overview.lotRecords, activityViewModel, viewModel,
                NoStat, { viewModel.refresh() }, null))
            recyclerView.adapter = delegateAdapter
        }
        // Retry shows loading again before reloading; the error state stays until an overview
        // arrives and hides it.
        viewModel.errorLD.dataLD.observe(viewLifecycleOwner) { msg ->
            stateView.showError(msg.message) {
                stateView.showLoading()
                viewModel.refresh()
            }
        }
        stateView.showLoading()
        viewModel.refresh()
    }

    /** The rows' tracking, which this screen doesn't report. */
    private object NoStat : MyAuctionItemStatCallback {
        override fun trackStatus(lotRecord: Api_AUCTIONCLIENT_AuctionLotRecord, isBidByAgent: Boolean) {}
        override fun trackLotRecord(info: Api_AUCTIONCLIENT_AuctionLotRecord) {}
        override fun trackClick(info: Api_AUCTIONCLIENT_AuctionLotRecord, btnType: String, isBidByAgent: Boolean) {}
        override fun trackExposure(info: Api_AUCTIONCLIENT_AuctionLotRecord, btnType: String) {}
        override fun trackShareShow() {}
        override fun reset() {}
    }

    companion object {
        const val BIDDING_LOT = "BIDDING_LOT"
        const val PURCHASED_LOT = "PURCHASED_LOT"
        const val NOT_PURCHASED_LOT = "NOT_PURCHASED_LOT"
        private const val KEY_TAB = "tab"

        /**
         * The tab key travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(tab: String): MyAuctionFragment {
            val fragment = MyAuctionFragment()
            fragment.arguments = Bundle().apply { putString(KEY_TAB, tab) }
            return fragment
        }
    }
}

package com.dorsavex.auction.modules.details.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.adapter.AuctionDetailAdapter
import com.dorsavex.auction.modules.details.adapter.BidRecordFooterAdapter
import com.dorsavex.auction.modules.details.adapter.BidRecordTitleAdapter
import com.dorsavex.auction.modules.details.adapter.DetailsRichAdapter
import com.dorsavex.auction.modules.details.adapter.ProductExpandAdapter
import com.dorsavex.auction.modules.details.helper.AuctionDetailAdapterBuilder
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailActivityViewModel
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailFragmentViewModel
import com.dorsavex.auction.modules.details.widget.BottomBarListener
import com.milania.common.base.BaseActivity
import com.milania.common.base.BaseFragment
import com.milania.common.utils.ToastUtils

/**
 * One lot of the lot detail page: loads the lot and shows the sections that
 * [AuctionDetailAdapterBuilder] builds from it.
 */
class AuctionDetailFragment : BaseFragment(), FragmentRefreshListener, BottomBarListener,
    ProductExpandAdapter.ExpandClickListener, BidRecordTitleAdapter.BidRecordRefreshListener,
    BidRecordFooterAdapter.BidRecordFooterListener {

    private lateinit var viewModel: AuctionDetailFragmentViewModel
    private lateinit var adapter: AuctionDetailAdapter
    private val builder = AuctionDetailAdapterBuilder()

    override fun getLayoutViewId(): Int = R.layout.yit_auction_fragment_auction_detail

    override fun initView(view: View) {
        val args = requireArguments()
        viewModel = ViewModelProvider(this).get(AuctionDetailFragmentViewModel::class.java)
        viewModel.activityId = args.getInt(KEY_ACTIVITY_ID)
        viewModel.spuId = args.getInt(KEY_SPU_ID)
        viewModel.currentSkuId = args.getInt(KEY_SKU_ID)
        val activityViewModel = ViewModelProvider(requireActivity()).get(AuctionDetailActivityViewModel::class.java)

        val list = view.findViewById<RecyclerView>(R.id.rv_details)
        val layoutManager = VirtualLayoutManager(view.context)
        list.layoutManager = layoutManager
        adapter = AuctionDetailAdapter(layoutManager)
        list.adapter = adapter

        viewModel.detailLD.observe(viewLifecycleOwner) { show(it, activityViewModel) }
        viewModel.failedLD.observe(viewLifecycleOwner) { ToastUtils.showToast(context, it.message) }
        viewModel.loadDetail()
    }

    private fun show(details: AuctionDetailModel, activityViewModel: AuctionDetailActivityViewModel) {
        val adapters = builder.buildAdapters(0, 0, 0, requireActivity() as BaseActivity, details, viewModel,
            activityViewModel, this, this, this, this)
        adapter.setAdapters(adapters)
    }

    override fun onRefresh() {
        viewModel.loadDetail()
    }

    override fun refreshBottomBar(serverTimestamp: Long) {
        viewModel.loadDetail()
    }

    override fun onExpandClick() {
        (builder.mAdapterMap["details"] as DetailsRichAdapter?)?.apply {
            expend = true
            notifyDataSetChanged()
        }
    }

    override fun onCollapseClick() {
        (builder.mAdapterMap["details"] as DetailsRichAdapter?)?.apply {
            expend = false
            notifyDataSetChanged()
        }
    }

    override fun onBidRecordTitleClick() {
        viewModel.loadDetail()
    }

    override fun onBidFooterClick() {
        viewModel.loadMoreBidRecords()
    }

    companion object {
        private const val KEY_ACTIVITY_ID = "activityId"
        private const val KEY_SPU_ID = "spuId"
        private const val KEY_SKU_ID = "skuId"

        fun newInstance(activityId: Int, spuId: Int, skuId: Int): AuctionDetailFragment {
            val fragment = AuctionDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_ACTIVITY_ID, activityId)
                putInt(KEY_SPU_ID, spuId)
                putInt(KEY_SKU_ID, skuId)
            }
            return fragment
        }
    }
}

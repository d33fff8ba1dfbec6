/*
 * Reads the activity, spu and sku ids from its arguments into a fragment-scoped view model and
 * asks it to load the lot. It rebuilds the whole section list each time the detail LiveData emits.
 * Sections come from the builder, with the presenter handling folding and bid-record taps, and a
 * recommendation section is appended and fetched once per fragment. The bottom bar is fed from the
 * same model; its buttons call back here to toggle reminders or place a bid, and a placed bid or
 * finished countdown reloads the lot. Agent-bid result dialogs go through a queue that advances
 * when one is dismissed.
 */
package com.dorsavex.auction.modules.details.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.AuctionStatus
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionFragmentAuctionDetailBinding
import com.dorsavex.auction.databinding.YitAuctionItemDetailRecommendAuctionBinding
import com.dorsavex.auction.modules.bid.widget.AgentBidResultDialogs
import com.dorsavex.auction.modules.details.adapter.AuctionDetailAdapter
import com.dorsavex.auction.modules.details.adapter.BidRecordFooterAdapter
import com.dorsavex.auction.modules.details.adapter.BidRecordTitleAdapter
import com.dorsavex.auction.modules.details.adapter.DetailsRichAdapter
import com.dorsavex.auction.modules.details.adapter.ProductExpandAdapter
import com.dorsavex.auction.modules.details.bidstate.AuctionDetailLoader
import com.dorsavex.auction.modules.details.helper.AuctionDetailAdapterBuilder
import com.dorsavex.auction.modules.details.helper.DetailDialogQueue
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.dorsavex.auction.modules.details.presenter.AuctionDetailPresenter
import com.dorsavex.auction.modules.details.recommend.DetailRecommendAuctionViewHolder
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailActivityViewModel
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailFragmentViewModel
import com.dorsavex.auction.modules.details.widget.BottomBarListener
import com.dorsavex.auction.notify.AuctionNotifier
import com.dorsavex.auction.widget.DetailsBottomBar
import com.dorsavex.auction.widget.OnStateChangedListener
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAuctionSimAuctionSpuRecResp
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.milania.common.base.BaseActivity
import com.milania.common.base.BaseFragment
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.ToastUtils

/**
 * One lot of the lot detail page: loads the lot and shows the sections that
 * [AuctionDetailAdapterBuilder] builds from it, above the bottom bar of the lot's state.
 */
class AuctionDetailFragment : BaseFragment(), FragmentRefreshListener, BottomBarListener,
    DetailsBottomBar.DetailBottomBarListener {

    /**
     * Fragment-scoped: holds the ids, the last loaded model and the LiveData observed in initView.
     */
    private lateinit var viewModel: AuctionDetailFragmentViewModel
    /**
     * Created in initView with the virtual layout manager; its sections are replaced on each show.
     */
    private lateinit var adapter: AuctionDetailAdapter
    /**
     * One instance serves every show call and is also handed to the presenter.
     */
    private val builder = AuctionDetailAdapterBuilder()
    private lateinit var bottomBar: DetailsBottomBar
    /** Takes the taps on the list's sections: the description's fold and the bid records. */
    private lateinit var presenter: AuctionDetailPresenter
    /** The page's dialogs, shown one after another. */
    private val dialogQueue = DetailDialogQueue()
    /**
     * Dismissing a result dialog drops it from the queue and starts the next one, so queued
     * dialogs appear one at a time.
     */
    private val agentBidResultDialogs = AgentBidResultDialogs().apply {
        setOnDismissListener {
            dialogQueue.dequeue()
            dialogQueue.runCurrent()
        }
    }

    /** Lots recommended under the lot, asked for once when the lot offers them. */
    private val recommended = ArrayList<Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo>()
    /**
     * Set before the request goes out, so later reloads never ask again, even if that request
     * fails.
     */
    private var recommendRequested = false
    /**
     * Reads the shared recommended list directly; its count grows only after a successful response
     * is added and the section is notified.
     */
    private val recommendSection = object : DelegateAdapter.Adapter<DetailRecommendAuctionViewHolder>() {
        override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailRecommendAuctionViewHolder(
            YitAuctionItemDetailRecommendAuctionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun onBindViewHolder(holder: DetailRecommendAuctionViewHolder, position: Int) =
            holder.bindItem(recommended[position], null)
        override fun getItemCount(): Int = recommended.size
    }

    override fun getLayoutViewId(): Int = R.layout.yit_auction_fragment_auction_detail

    override fun initView(view: View) {
        // requireArguments throws when the fragment has no arguments; a missing key reads as 0.
        val args = requireArguments()
        // The ids go into the view model before the first load so loadDetail can use them.
        viewModel = ViewModelProvider(this).get(AuctionDetailFragmentViewModel::class.java)
        viewModel.activityId = args.getInt(KEY_ACTIVITY_ID)
        viewModel.spuId = args.getInt(KEY_SPU_ID)
        viewModel.currentSkuId = args.getInt(KEY_SKU_ID)
        // Activity-scoped, so every fragment of the host gets the same instance; the lot tabs use
        // it to switch lots.
        val activityViewModel = ViewModelProvider(requireActivity()).get(AuctionDetailActivityViewModel::class.java)

        val binding = YitAuctionFragmentAuctionDetailBinding.bind(view)
        // The presenter needs the binding, so it is built after the view exists and before any
        // observer can fire.
        presenter = AuctionDetailPresenter(viewModel, builder, binding)
        val list = binding.rvDetails
        val layoutManager = VirtualLayoutManager(view.context)
        list.layoutManager = layoutManager
        // The adapter takes the layout manager it lays out with.
        adapter = AuctionDetailAdapter(layoutManager)
        list.adapter = adapter
        bottomBar = binding.bottomBar
        bottomBar.setListener(this)

        // Every emission rebuilds all sections from scratch rather than updating them.
        viewModel.detailLD.observe(viewLifecycleOwner) { show(it, activityViewModel) }
        // The presenter folds or unfolds the description sections to match the view model's flag.
        viewModel.richDetailsExpandedLD.observe(viewLifecycleOwner) {
            if (it) presenter.expandRichDetails() else presenter.collapseRichDetails()
        }
        viewModel.failedLD.observe(viewLifecycleOwner) { ToastUtils.showToast(context, it.message) }
        // Hides the loading shown when the bid was confirmed, whatever the outcome; only a placed
        // bid shows a toast and reloads.
        viewModel.bidPlacedLD.observe(viewLifecycleOwner) { placed ->
            (requireActivity() as BaseActivity).hideLoading()
            if (placed) {
                ToastUtils.showToast(context, "出价成功")
                viewModel.loadDetail()
            }
        }
        // The first load; later loads come from a refresh, a countdown's end or a placed bid.
        viewModel.loadDetail()
    }

    private fun show(details: AuctionDetailModel, activityViewModel: AuctionDetailActivityViewModel) {
        // The presenter is passed in three listener slots and the fragment in one.
        val adapters = builder.buildAdapters(0, 0, 0, requireActivity() as BaseActivity, details, viewModel,
            activityViewModel, presenter, this, presenter, presenter)
        // Replaces every section, then the recommendation section is appended again so it stays
        // last after each reload.
        adapter.setAdapters(adapters)
        adapter.addAdapter(recommendSection)
        // The flag limits the request to one per fragment; results are appended to the list kept
        // across reloads.
        if (details.isShowSimAuctionSpu && !recommendRequested) {
            recommendRequested = true
            AuctionDetailLoader().loadSimAuctionSpuRec(details.spuId, object : FacadeCallback<Api_NodeAuctionSimAuctionSpuRecResp>() {
                override fun onSuccess(t: Api_NodeAuctionSimAuctionSpuRecResp?) {
                    // A null response returns before anything is added.
                    recommended.addAll(t?.simAuctionSpuList ?: return)
                    recommendSection.notifyDataSetChanged()
                }
            })
        }
        // The bar gets the bid state (empty when null), a zero second field, the reminder flag and
        // the expected end time.
        bottomBar.setDetails(barData(details), false)
        // Only a model carrying user lot info shows the agent-bid result dialog, with the dialog
        // queue and an empty completion callback.
        details.lotDetailWithUserInfo?.let {
            agentBidResultDialogs.showAgentResultDialog(requireContext(), viewModel.activityId, viewModel.currentSkuId,
                details.bidState ?: "", details.resultState ?: "", it, dialogQueue) {}
        }
    }

    /**
     * A null bid state becomes an empty string, and the second field is always zero here.
     */
    private fun barData(details: AuctionDetailModel) =
        DetailsBottomBar.AuctionDetails(details.bidState ?: "", 0, details.setRemind, details.expectEndTime)

    override fun onChannelEntranceClick() {
        AuctionNavigator.openSaleChannel(requireContext())
    }

    override fun onCustomIconClick(selected: Boolean) {
    }

    /** Sets or cancels the lot's reminder; the icon follows once the gateway agrees. */
    override fun onFollowClick() {
        // With no loaded model the tap is ignored.
        val details = viewModel.auctionDetails ?: return
        val lot = AuctionNotifier.AuctionNotificationVM(viewModel.activityId, viewModel.currentSkuId)
        // Runs once the notifier reports the new state: the model's flag and the bar's icon both
        // follow it, so the next tap goes the other way.
        val listener = OnStateChangedListener { on ->
            details.setRemind = on
            bottomBar.updateFollowState(barData(details), on)
        }
        // The current flag picks the direction: a set reminder is cancelled, an unset one is
        // enabled.
        if (details.setRemind) {
            AuctionNotifier().cancelNotify(requireActivity(), lot, listener)
        } else {
            AuctionNotifier().enableNotify(requireActivity(), lot, listener)
        }
    }

    /**
     * While the lot is on sale: a lot whose deposit the user can still pay opens the deposit page;
     * otherwise the next price (current price plus one markup) is offered and, once confirmed, bid.
     */
    override fun onOperationBtnClick(auctionState: String) {
        val details = viewModel.auctionDetails ?: return
        // Any non-bidding state returns before anything happens.
        if (!AuctionStatus.isBidding(auctionState)) return
        val activity = requireActivity() as BaseActivity
        // Paying the deposit takes precedence over bidding.
        if (details.canPayDeposit()) {
            AuctionNavigator.openPayDepositWithSku(activity, viewModel.activityId, viewModel.currentSkuId)
            return
        }
        // Both amounts are in cents and are summed before formatting, so a current price of 260000
        // and a markup of 10000 format as 270000 cents.
        val price = NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(details.relShowPrice + details.markupRate))
        activity.showDialog("", "出价 RMB $price", "确认出价", View.OnClickListener {
            // The bidPlacedLD observer hides this loading when the result arrives.
            activity.showLoading("请稍等")
            viewModel.placeBid(details)
        }, "取消", null)
    }

    /**
     * Reloads; the resulting emission rebuilds the page.
     */
    override fun onRefresh() {
        viewModel.loadDetail()
    }

    /**
     * A full reload brings the lot's state and timing once a countdown has ended.
     */
    override fun refreshBottomBar(serverTimestamp: Long) {
        viewModel.loadDetail()
    }

    companion object {
        private const val KEY_ACTIVITY_ID = "activityId"
        private const val KEY_SPU_ID = "spuId"
        private const val KEY_SKU_ID = "skuId"

        /**
         * The ids travel as Int arguments and are read back in initView under the same keys.
         */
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

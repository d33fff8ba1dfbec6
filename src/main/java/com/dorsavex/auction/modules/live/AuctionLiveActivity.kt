/*
 * onCreate wires the views, observes the view model's LiveData holders and then asks the bid
 * presenter to load the room's entity. Every entity that reaches aucLiveEntityLD is drawn by show,
 * which also joins the IM group. IM messages reach the view model through AuctionIMPresenter and
 * come back here as LiveData, and each one turns into a refresh request. The view model is the
 * shared state: the activity id is copied into it before any load, and the presenter reads from it
 * for both bids and loads. onDestroy leaves the group through the same IM presenter that joinRoom
 * created.
 */
package com.dorsavex.auction.modules.live

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.im.AuctionIMPresenter
import com.dorsavex.auction.im.AuctionLiveIMPresenter
import com.dorsavex.auction.modules.live.adapter.AuctionInfoAdapter
import com.dorsavex.auction.modules.live.auclive.AucLiveEntity
import com.dorsavex.auction.modules.live.bidding.BidPresenter
import com.dorsavex.auction.modules.live.view.AuctionBidSoldDialog
import com.dorsavex.auction.modules.live.view.AuctionLiveAuctionDetailDialogFragment
import com.dorsavex.auction.modules.live.viewmodel.AuctionLiveViewModel
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.milania.common.base.BaseActivity
import com.milania.common.base.app.AppSession
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.widgets.LoadingView
import com.milania.utils.DisplayUtils

/**
 * The live auction room of one activity: the lot on sale, its current price and its bids, and a
 * bid for it. It follows the activity's IM group, and each message about the lot (a lot change, a
 * refused bid, an early end, a deal) refreshes the lot from the server; a sold lot shows its winner
 * the sold dialog, whose "查看订单" opens my auctions.
 */
class AuctionLiveActivity : BaseActivity() {
    /**
     * onCopies it into the view model, so it has to be set before onCreate runs; 0 when the intent
     * gave none.
     */
    @JvmField
    var activityId = 0

    private lateinit var viewModel: AuctionLiveViewModel
    private lateinit var bidPresenter: BidPresenter
    private lateinit var infoAdapter: AuctionInfoAdapter
    private lateinit var stateView: LoadingView
    private var imPresenter: AuctionLiveIMPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_auction_activity_auction_live)
        viewModel = ViewModelProvider(this).get(AuctionLiveViewModel::class.java)
        // Copied before the presenter is built and the first load is sent, so every request
        // carries this activity.
        viewModel.activityId = activityId
        bidPresenter = BidPresenter(viewModel)

        findViewById<View>(R.id.iv_auc_live_back).setOnClickListener { onBackPressed() }
        stateView = findViewById(R.id.state_view)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_auc_live)
        val layoutManager = VirtualLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        val delegateAdapter = DelegateAdapter(layoutManager)
        // Only the detail listener does anything here; the other listener and the trailing lambda
        // are empty.
        infoAdapter = AuctionInfoAdapter(null, null, View.OnClickListener { showAuctionDetail() }, View.OnClickListener { }) { }
        delegateAdapter.addAdapter(infoAdapter)
        recyclerView.adapter = delegateAdapter
        findViewById<View>(R.id.tv_auc_live_bid_btn).setOnClickListener {
            // Bids with the view model's current markup count; the empty callback means nothing on
            // this screen reacts to the bid's own answer.
            bidPresenter.placeBid(this, viewModel.currentBidTimes, viewModel, EmptyCallback())
        }

        // true shows the spinner and false hides it.
        viewModel.loadDataLD.dataLD.observe(this) { loading -> if (loading) stateView.showLoading() else stateView.hide() }
        // The error view's retry sends a full load, not a refresh.
        viewModel.loadDataErrorLD.dataLD.observe(this) { msg ->
            stateView.showError(msg.message) { bidPresenter.sendLoadEntityMessage(viewModel) }
        }
        viewModel.aucLiveEntityLD.dataLD.observe(this) { show(it) }
        // A lot change, a refused bid and an early end all re-fetch the entity the same way,
        // without reading the message's contents.
        viewModel.lotChangeLD.dataLD.observe(this) { bidPresenter.sendRefreshEntityMessage(viewModel) }
        viewModel.lotBidPriceInvalidLD.dataLD.observe(this) { bidPresenter.sendRefreshEntityMessage(viewModel) }
        viewModel.lotEndImmediatelyLD.dataLD.observe(this) { bidPresenter.sendRefreshEntityMessage(viewModel) }
        // Only the winning user gets the sold dialog; every other user's room refreshes at once.
        viewModel.lotDealLD.dataLD.observe(this) { deal ->
            if (deal.bidderUserId == AppSession.getInstance().userId) {
                // The dialog's first action refreshes the room and the third opens my auctions; no
                // second action is given.
                AuctionBidSoldDialog(this).showDialog(this, deal, { bidPresenter.sendRefreshEntityMessage(viewModel) },
                    null, { AuctionNavigator.openMineAuctions(this) })
            } else {
                bidPresenter.sendRefreshEntityMessage(viewModel)
            }
        }
        bidPresenter.sendLoadEntityMessage(viewModel)
    }

    /**
     * Redraws everything from the entity on every call, whether it came from a load, a refresh or
     * more bid records.
     */
    private fun show(entity: AucLiveEntity) {
        infoAdapter.lotAuctionInfo = entity.lotAuctionInfo
        infoAdapter.liveAuctionActivityInfo = entity.liveAuctionActivityInfo
        infoAdapter.notifyDataSetChanged()

        // A missing lot or missing basic info shows a price of 0; the value goes through
        // formatCents before thousand separators are added.
        val price = entity.lotAuctionInfo?.lotBasicInfo?.relShowPrice ?: 0
        findViewById<TextView>(R.id.tv_auc_live_current_price).text =
            "当前价 RMB" + NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(price))
        findViewById<TextView>(R.id.tv_bid_record_total_count).text = "出价记录(${entity.bidRecordWrapper.count})"
        val records = findViewById<LinearLayout>(R.id.ll_auc_live_bid_records)
        // Clearing first keeps repeated shows from duplicating rows; a null groups list leaves the
        // list empty.
        records.removeAllViews()
        entity.bidRecordWrapper.groups?.forEach { bid ->
            val row = TextView(this)
            row.setTextColor(0xFF333333.toInt())
            // A null bidPrice prints as an empty string, while currentPrice is printed as it is.
            row.text = "${bid.bidPrice ?: ""}  ${bid.currentPrice}"
            records.addView(row)
        }
        // Runs on every show, so joinRoom has to cope with repeats.
        joinRoom(entity)
    }

    /** Opens the lot's details over the room, up to three quarters of the screen high. */
    private fun showAuctionDetail() {
        // For example, a display 2400px high gives a cap of 1800px.
        val dialogMaxHeight = (DisplayUtils.getDisplayHeight() * 0.75f).toInt()
        AuctionLiveAuctionDetailDialogFragment.newInstance(activityId, viewModel.currentSpuId, viewModel.getCurrentSkuId(), dialogMaxHeight)
            .show(supportFragmentManager, "auction_live_detail")
    }

    /** Follows the activity's IM group once the room's IM account is known. */
    private fun joinRoom(entity: AucLiveEntity) {
        // Without an IM account or a group id nothing is joined yet, and a later show can try
        // again.
        val imUser = entity.imUserInfo ?: return
        val groupId = entity.liveAuctionActivityInfo?.conversationGroupId ?: return
        // Built, with its listeners registered, only once, on the first entity that carries IM
        // data, so later shows do not register the listeners twice.
        if (imPresenter == null) {
            imPresenter = AuctionLiveIMPresenter(listOf(AuctionIMPresenter(viewModel))).also { it.registerListeners() }
        }
        // Login and the group join are repeated on every show, using the entity's current
        // credentials.
        imPresenter?.loginIM(imUser.imUid, imUser.imSig, groupId, this)
    }

    override fun onDestroy() {
        // Leaves the group whose id the view model reads from the entity shown last; if no entity
        // ever had IM data, no presenter exists and nothing runs.
        imPresenter?.let {
            it.quitGroupAndLogout(viewModel.imGroupId, this)
            it.unregisterListeners()
        }
        super.onDestroy()
    }
}

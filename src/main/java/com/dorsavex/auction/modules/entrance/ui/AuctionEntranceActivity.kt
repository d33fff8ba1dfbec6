/*
 * Builds the venue screen in code as a FrameLayout. The vlayout list is at the back, with the
 * bottom bar, the floating my-auction button and a dim mask stacked over it in that order. On
 * create it wires the view model and the presenter, then loads the venue in a coroutine. A good
 * answer goes to the model first, then to the presenter, which builds the list's adapters, then to
 * the bottom bar and the deposit button. The activity answers the presenter's EntranceView calls:
 * scrolling, retry, refresh, the sort-bar popup and opening the live room.
 */
package com.dorsavex.auction.modules.entrance.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.deposit.view.EntranceView
import com.dorsavex.auction.entrance.EntranceFacade
import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM
import com.dorsavex.auction.entrance.model.AuctionVenuePageVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenGroupVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM
import com.dorsavex.auction.html.VenueEntrancePresenter
import com.dorsavex.auction.modules.entrance.adapter.ScreenItemActionListener
import com.dorsavex.auction.modules.entrance.util.EntranceOnScrollListener
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel
import com.dorsavex.auction.modules.entrance.widget.MyAuctionFloatingActionBtn
import com.dorsavex.auction.modules.entrance.widget.MyAuctionFloatingActionBtnSACallback
import com.dorsavex.auction.modules.entrance.widget.AuctionVenueScreenView
import com.dorsavex.auction.modules.entrance.widget.EntranceVenueBottomBar
import com.dorsavex.auction.modules.entrance.widget.VenuePopupWindow
import com.dorsavex.auction.notify.AuctionNotifier
import com.dorsavex.auction.widget.OnStateChangedListener
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayInfoResp
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.http.ShareHelper
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.SAStat
import com.milania.common.utils.ToastUtils
import com.milania.navigator.Navigator
import kotlinx.coroutines.launch

/**
 * The auction venue (apponly_auction.html, "activityId"): the venue's head, live rooms, article and
 * its lots with the sort and filter bar, as VenueEntrancePresenter builds them from the venue's
 * answer; the my-auction button floats over them, above the bottom bar (channel, share, remind and
 * the deposit button).
 */
class AuctionEntranceActivity : LoadingViewActivity(), EntranceView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var delegateAdapter: DelegateAdapter
    private lateinit var viewModel: AuctionEntranceViewModel
    private lateinit var presenter: VenueEntrancePresenter
    private lateinit var floatButton: MyAuctionFloatingActionBtn
    private lateinit var bottomBar: EntranceVenueBottomBar
    private lateinit var maskView: View
    /**
     * Created on the first tap on the sort bar; it lives as long as the activity.
     */
    private val popupWindow by lazy { VenuePopupWindow(this) }
    /**
     * This is 0 when the extra is missing or is not a whole number; for example "12a" gives 0.
     */
    private var activityId = 0

    /**
     * Exposes the list to the EntranceView side, for example to the presenter.
     */
    override val rv: RecyclerView?
        get() = recyclerView

    /**
     * While the top section shows, the title is empty; once it scrolls away the title shows the
     * venue name, or an empty string when none is loaded.
     */
    override val entranceOnScrollListener = EntranceOnScrollListener { topVisible ->
        title = if (topVisible) "" else viewModel.auctionVenueBaseInfoVM?.amActivityName.orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityId = intent.getStringExtra("activityId")?.toIntOrNull() ?: 0

        // Children are added in stacking order, so each later view draws over the earlier ones.
        val root = FrameLayout(this)
        recyclerView = RecyclerView(this)
        val layoutManager = VirtualLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // The DelegateAdapter must share this layout manager; its adapters are set only after the
        // venue loads.
        delegateAdapter = DelegateAdapter(layoutManager)
        recyclerView.adapter = delegateAdapter
        recyclerView.addOnScrollListener(entranceOnScrollListener)
        recyclerView.setBackgroundColor(Color.WHITE)
        // The last lots scroll up above the bottom bar.
        recyclerView.setPadding(0, 0, 0, DensityUtils.dipToPx(56f))
        // Lots draw through the bottom padding, under the bar, while scrolling.
        recyclerView.clipToPadding = false
        root.addView(recyclerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        bottomBar = EntranceVenueBottomBar(this)
        bottomBar.entranceVenueBottomBarListener = bottomBarListener
        // The bar is pinned to the bottom and keeps its own height.
        root.addView(bottomBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        floatButton = MyAuctionFloatingActionBtn(this)
        val fabParams = FrameLayout.LayoutParams(DensityUtils.dipToPx(48f), FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.BOTTOM)
        // The 80dp bottom margin keeps the 48dp-wide button clear of the 56dp bar.
        fabParams.setMargins(0, 0, DensityUtils.dipToPx(10f), DensityUtils.dipToPx(80f))
        root.addView(floatButton, fabParams)
        // The mask is added last so it covers the whole screen; it stays hidden until the popup
        // uses it.
        maskView = View(this)
        maskView.setBackgroundColor(0x80000000.toInt())
        maskView.visibility = View.GONE
        root.addView(maskView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        setContentView(root)
        // This comes before loadVenue, which calls showLoading.
        initVaryView(recyclerView)

        // The model comes from ViewModelProvider and is tied to this activity. It gets the id
        // before the presenter is built around it.
        viewModel = ViewModelProvider(this).get(AuctionEntranceViewModel::class.java)
        viewModel.activityId = activityId
        presenter = VenueEntrancePresenter(this, viewModel)
        presenter.currentPageUrl = currentPageUrl
        // A room position posted by the model makes the presenter rebind that room; a failure
        // message is shown as a toast.
        viewModel.liveRemindChangedLD.dataLD.observe(this) { presenter.refreshLiveInfoAt(it) }
        viewModel.toggleRemindLiveStateHttpFailedLD.dataLD.observe(this) { ToastUtils.showToastMsgApp(it) }
        // Each of the button's events reports its own tracking id.
        floatButton.configure(activityId, 0, true, object : MyAuctionFloatingActionBtnSACallback {
            override fun onShow() = SAStat.reportExposure(this@AuctionEntranceActivity, "e_2021112318394178")
            override fun onAccountClick() = SAStat.reportClick(this@AuctionEntranceActivity, "e_2022042323203866")
            override fun onMyAuctionClick() = SAStat.reportClick(this@AuctionEntranceActivity, "e_2021112318420834")
            override fun onExposure() = SAStat.reportExposure(this@AuctionEntranceActivity, "e_2022042323184378")
        })
        // Loading starts only once the views, model and presenter are all ready.
        loadVenue()
    }

    override fun onResume() {
        super.onResume()
        // The button's data is fetched again each time the screen returns.
        floatButton.loadMyAuctionInfo()
    }

    override fun onDestroy() {
        // The cache task is cancelled before the presenter is torn down.
        presenter.cancelListCacheTask()
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun loadVenue() {
        showLoading()
        lifecycleScope.launch {
            // Only the currently selected screen items are sent; the other arguments are empty. On
            // the first load nothing is selected, because the model has no groups yet.
            val page = EntranceFacade.loadAuctionVenueEntity(activityId, emptyList(), 0, emptyList(), null,
                viewModel.selectedScreenVMs())
            // An answer without base info counts as a failure even when its code is 0; a missing
            // message becomes an empty string.
            if (page.returnCode != 0 || page.auctionVenueBaseInfoVM == null) {
                showError(SimpleMsg(page.returnCode, page.returnMessage ?: ""))
            } else {
                showVenue(page)
            }
        }
    }

    private fun showVenue(page: AuctionVenuePageVM) {
        // The model takes the page before the adapters are built, so those that read the model,
        // such as the sort bar, see the new groups.
        viewModel.onVenueLoaded(page)
        val baseInfo = page.auctionVenueBaseInfoVM
        presenter.refreshVenueItems(this, this, page.resourceContentEntities)
        // The presenter's base items come first and the built lot items follow. Either part
        // becomes empty when it is null.
        val items = (presenter.baseItems ?: emptyList<DelegateAdapter.Adapter<*>>()) +
            (presenter.buildItems(this, baseInfo, page.auctionVenueSpuInfoVM, activityId, baseInfo?.activityState, 0) ?: emptyList())
        // This replaces every row of the list with the new adapters.
        delegateAdapter.setAdapters(items)
        showContent()
        // The bar and the deposit button appear only with base info.
        if (baseInfo != null) {
            bindBottomBar(baseInfo)
            loadDepositButton(baseInfo)
        }
    }

    private fun bindBottomBar(info: AuctionVenueBaseInfoVM) {
        val state = info.activityState
        // The remind count is shown as text only when it is positive: 3 gives "3", and 0 gives no
        // text.
        bottomBar.bindState(EntranceVenueBottomBar.ActivityStateInfo(state.orEmpty(), info.setLotRemindCount,
            info.setActivityRemind, info.endTime), info.setLotRemindCount.takeIf { it > 0 }?.toString(), state)
    }

    /** A venue on show has the deposit button that the gateway describes for it. */
    private fun loadDepositButton(info: AuctionVenueBaseInfoVM) {
        // A venue in state PREDICTING makes no deposit request.
        if ("PREDICTING" == info.activityState) return
        // Only success is handled here. The bar is left unchanged when there is no button info or
        // the activity is finishing.
        EntranceFacade.getDepositPayInfo(activityId, object : FacadeCallback<Api_NodeAUCTIONCLIENT_DepositPayInfoResp>() {
            override fun onSuccess(result: Api_NodeAUCTIONCLIENT_DepositPayInfoResp?) {
                if (result?.buttonInfo != null && !isFinishing) {
                    bottomBar.bindDepositInfo(currentPageUrl, result, info.depositPayingInfo)
                }
            }
        })
    }

    /** Sets or cancels the venue's reminder; the bar and the live-state bar follow once the gateway agrees. */
    private fun toggleVenueRemind() {
        // Nothing happens before a venue has loaded.
        val info = viewModel.auctionVenueBaseInfoVM ?: return
        val venue = AuctionNotifier.AuctionNotificationVM(activityId, 0)
        // Runs with the new state: it stores the state on the shared info, rebinds the bar, and
        // passes the same state to the presenter's live-state bar.
        val listener = OnStateChangedListener { on ->
            info.setActivityRemind = on
            bindBottomBar(info)
            presenter.onBottomBarChanged(EntranceVenueBottomBar.ActivityStateInfo(info.activityState.orEmpty(),
                info.setLotRemindCount, on, info.endTime))
        }
        // The stored state decides the action: a set reminder is cancelled, otherwise one is set.
        if (info.setActivityRemind) {
            AuctionNotifier().cancelNotify(this, venue, listener)
        } else {
            AuctionNotifier().enableNotify(this, venue, listener)
        }
    }

    /**
     * Property initializers run before onCreate, so this listener already exists when the bar is
     * given it.
     */
    private val bottomBarListener = object : EntranceVenueBottomBar.Listener {
        override fun onChannelEntranceClick() = AuctionNavigator.openSaleChannel(this@AuctionEntranceActivity)

        /** The venue's share settings, asked for by its page URL, open the share panel. */
        override fun onShareClick(view: View?) = ShareHelper.loadPageConfig(currentPageUrl) { config ->
            ShareHelper.showShare(this@AuctionEntranceActivity, config, null)
        }

        override fun onRemindClick() = toggleVenueRemind()

        /** A venue yet to be announced shows the remind button in place of the deposit button. */
        override fun onOperationClick() = toggleVenueRemind()
    }

    /**
     * Retry runs the whole first load again.
     */
    override fun onRetry() {
        loadVenue()
    }

    /**
     * 1 sort, 2 category, 3 screen: the sort bar's tabs open that panel of the venue's popup under
     * the bar; a picked sort, a category search or a confirmed screen searches the lots again.
     */
    override fun onPageSelected(position: Int) {
        // The sort bar's item is brought to the top first, so the popup opens right under it.
        onScrolledBy(presenter.auctionTopItemCount, 0)
        // The popup gets the selected rule's name, the mask and the tab position. When the popup
        // closes, the presenter refreshes the screen.
        popupWindow.show(viewModel.selectedSortRule.name, maskView, recyclerView, viewModel, position,
            object : AuctionVenueScreenView.VenueScreenViewCallback {
                override fun onClose() {
                    presenter.refreshScreen()
                }
            }, popupSACallback, screenItemSACallback)
        // The popup drops down from the bar when the bar's view is in the list, and falls back to
        // the top of the list otherwise.
        val bar = recyclerView.findViewById<View>(R.id.cl_venue_sort)
        if (bar != null) popupWindow.showAsDropDown(bar) else popupWindow.showAtLocation(recyclerView, Gravity.TOP, 0, 0)
    }

    /** The popup's own events have no tracking ids here; the sort bar and the screen groups report theirs. */
    private val popupSACallback = object : VenuePopupWindow.VenuePopupWindowSACallback {
        // Every popup event is ignored.
        override fun onPopupShow() {}
        override fun onPopupDismiss() {}
        override fun onScreenReset() {}
        override fun onScreenConfirm() {}
    }

    /**
     * Selecting and deselecting an item report the same group click id.
     */
    private val screenItemSACallback = object : ScreenItemActionListener {
        override fun onScreenItemSelected(group: AuctionVenueScreenGroupVM, item: AuctionVenueScreenVM) =
            SAStat.reportClick(this@AuctionEntranceActivity, group.clickEventId)
        override fun onScreenItemDeselected(group: AuctionVenueScreenGroupVM, item: AuctionVenueScreenVM) =
            SAStat.reportClick(this@AuctionEntranceActivity, group.clickEventId)
    }

    /**
     * The list cache is released before reloading, so the reload starts from a clean list.
     */
    override fun refresh() {
        presenter.releaseListCache()
        loadVenue()
    }

    /** The live-state bar: its room opens. */
    override fun handleEntranceEvent(info: AuctionVenueBaseInfoVM) {
        // The first live room's link wins; otherwise the venue page URL is used. A null or empty
        // link opens nothing.
        val link = info.liveRoomInfos?.firstOrNull()?.pageLink ?: info.venuePageUrl
        if (!link.isNullOrEmpty()) Navigator.newRequest(link).navigate(this)
    }

    /** Brings the item at position dx (the sort bar's) to the top. */
    override fun onScrolledBy(dx: Int, dy: Int) {
        (recyclerView.layoutManager as VirtualLayoutManager).scrollToPositionWithOffset(dx, dy)
    }

    /**
     * The presenter calls this when its loading ends.
     */
    override fun onLoadFinished() {
        hideLoading()
    }
}

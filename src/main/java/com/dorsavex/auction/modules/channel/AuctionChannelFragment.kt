/*
 * Builds and drives a scrolling auction channel screen inside a ConsecutiveScrollerLayout that a
 * pull-to-refresh container wraps. The column is rebuilt from each channel response and holds, in
 * order, optional banners, titled lists of activity cards, a sticky feed tab bar, a two-column
 * staggered feed grid and an empty-feed placeholder. initView must run first, because it reads the
 * arguments and creates the view model, the binding, the shared feed adapter and the reused tab
 * and empty views that every later method uses. Becoming visible or pulling to refresh calls
 * loadChannel, whose success runs buildChannelViews; a change in the view model's sort data calls
 * loadFeed, which replaces the grid's items, and reaching the end calls loadMoreFeed, which
 * appends to them. The feed adapter, tab view and empty view outlive each rebuild, so all three
 * load paths update the same objects, while viewModel.hasMore decides the refresh footer state.
 */
package com.dorsavex.auction.modules.channel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionAuctionChannelFragmentBinding
import com.dorsavex.auction.modules.channel.adapter.AuctionChannelActivityCardAdapter
import com.dorsavex.auction.modules.channel.adapter.AuctionChannelActivityCardListener
import com.dorsavex.auction.modules.channel.adapter.AuctionChannelActivityCardVM
import com.dorsavex.auction.modules.channel.adapter.AuctionChannelFeedAdapter
import com.dorsavex.auction.modules.channel.adapter.AuctionChannelLoadMoreListener
import com.dorsavex.auction.modules.channel.adapter.AuctionChannelStaggerDecoration
import com.dorsavex.auction.modules.channel.adapter.AuctionChannelTabListener
import com.dorsavex.auction.modules.channel.model.AuctionChannelActivityCardGroup
import com.dorsavex.auction.modules.channel.viewmodel.AuctionChannelViewModel
import com.dorsavex.auction.modules.channel.widget.AuctionChannelActivityCardSchedulesCallback
import com.dorsavex.auction.modules.channel.widget.AuctionChannelActivityCardTitleView
import com.dorsavex.auction.modules.channel.widget.AuctionChannelBannerListener
import com.dorsavex.auction.modules.channel.widget.AuctionChannelBannerView
import com.dorsavex.auction.modules.channel.widget.AuctionChannelEmptyFeedItemsView
import com.dorsavex.auction.modules.channel.widget.AuctionChannelFeedTabView
import com.dorsavex.auction.modules.entrance.util.MyAuctionFabAnimator
import com.dorsavex.auction.modules.entrance.widget.MyAuctionFloatingActionBtnSACallback
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionPositionBanners
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetAuctionChannelResp
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.BaseFragment
import com.milania.common.event.SearchEvent
import com.milania.common.tuple.AppColors
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.SAStat
import com.milania.common.utils.ToastUtils
import com.milania.common.utils.UrlUtil
import com.milania.common.utils.backtotop.ExpandCollapseEvent
import com.milania.common.utils.backtotop.ScrollToTopHandler
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils
import org.greenrobot.eventbus.EventBus

/**
 * Implements ScrollToTopHandler so a host can send the column back to its first child. The views
 * and adapter held in the lateinit fields are created once per initView and reused across every
 * rebuild of the column.
 */
class AuctionChannelFragment : BaseFragment(), ScrollToTopHandler {

    companion object {
        /**
         * Key of the page link argument. newInstance does not put it, so a fragment built only
         * through newInstance reads a null pageLink.
         */
        private const val PARAM_PAGE_LINK = "PARAM_PAGE_LINK"
        private const val KEY_AUCTION_TAG = "KEY_AUCTION_TAG"
        /**
         * Horizontal padding in dip, put on both sides of the feed grid after conversion to pixels
         * with DensityUtils.dipToPx.
         */
        private const val AUCTION_ACTIVITY_CARD_LIST_TITLE_PADDING = 10

        /**
         * The tag may be null. A null or empty tag later falls back to the link's auctionTag
         * parameter and then to NORMAL in readArguments.
         */
        fun newInstance(auctionTag: String?): AuctionChannelFragment {
            return AuctionChannelFragment().apply {
                Bundle().apply {
                    putString(KEY_AUCTION_TAG, auctionTag)
                    // Inside the inner apply, this is the Bundle, while arguments resolves to the
                    // fragment's property, so the bundle becomes the fragment's arguments.
                    arguments = this
                }
            }
        }
    }

    private lateinit var binding: YitAuctionAuctionChannelFragmentBinding
    private lateinit var auctionChannelFeedTabView: AuctionChannelFeedTabView
    private lateinit var auctionChannelEmptyFeedItemsView: AuctionChannelEmptyFeedItemsView
    private lateinit var viewModel: AuctionChannelViewModel
    /**
     * readArguments always leaves this non-empty, and it is passed to the view model before any
     * load starts.
     */
    private var auctionTag: String? = null
    /**
     * readArguments replaces the initial empty string with the argument value or null;
     * getNavigatorPath treats null and empty the same way.
     */
    private var pageLink: String? = ""
    private lateinit var auctionChannelFeedAdapter: AuctionChannelFeedAdapter
    /**
     * Nullable so that the scroll listener and onDestroyView call it through ?.; it is assigned in
     * initView after the button is configured.
     */
    private var floatingButtonHelper: MyAuctionFabAnimator? = null
    /**
     * Only TYPE_OUTSIDE changes behaviour, making scrolling post expand and collapse events. Any
     * other value, including the TYPE_INSIDE default, leaves those events off.
     */
    private var backToTopType = ""

    /**
     * With a page link, the path is built from it by Navigator, including its parameters;
     * otherwise the base fragment's path is used. readArguments copies the result into
     * currentPageUrl, so pageLink has to be read first.
     */
    override fun getNavigatorPath(): String {
        return if (pageLink.isNullOrEmpty()) {
            super.getNavigatorPath()
        } else {
            Navigator.build(pageLink).urlWithParams
        }
    }

    override fun initView(view: View) {
        // Runs first because the view model below needs auctionTag and the navigator path needs
        // pageLink.
        readArguments()

        viewModel = ViewModelProvider(this).get(AuctionChannelViewModel::class.java)
        viewModel.setAuctionTag(auctionTag)
        // Every new value of the sort data calls loadFeed, which refreshes the feed through the
        // view model without rebuilding the rest of the column.
        viewModel.auctionChannelSortVMLD.dataLD.observe(this, Observer {
            loadFeed()
        })

        binding = YitAuctionAuctionChannelFragmentBinding.bind(view)

        // Created once with an empty list. buildChannelViews attaches this same instance to each
        // new grid, and loadFeed and loadMoreFeed change its items in place.
        auctionChannelFeedAdapter = AuctionChannelFeedAdapter(viewModel, arrayListOf(), false, null)
        // The tab and empty views are created once and added again on each rebuild. That lets the
        // sticky checks in loadFeed compare against the same tab instance.
        auctionChannelFeedTabView = AuctionChannelFeedTabView(view.context)
        auctionChannelEmptyFeedItemsView = AuctionChannelEmptyFeedItemsView(view.context)

        // Pull-to-refresh reloads the whole channel. Passing true keeps the full-page loading view
        // hidden and reports failures as a toast.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadChannel(true)
            }
        })
        // While the header moves, its current offset is passed to the scroller as the sticky
        // offset, so sticky children are placed relative to the pulled header.
        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                binding.cslAuctionChannelContent.setStickyOffset(offset)
            }
        })
        // The footer's load-more gesture appends the next feed page. It is enabled only while the
        // feed has items.
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreFeed()
            }
        })

        // The callback only reports analytics for exposure of the button and for its account and
        // my-auction clicks.
        binding.myAuctionFloatBtn.configure(0, 0, false, object :
            MyAuctionFloatingActionBtnSACallback {
            override fun onShow() {
                SAStat.reportExposure(this@AuctionChannelFragment, "e_2021112318394178")
            }

            override fun onAccountClick() {
                SAStat.reportClick(this@AuctionChannelFragment, "e_2022042323203866")
            }

            override fun onMyAuctionClick() {
                SAStat.reportClick(this@AuctionChannelFragment, "e_2021112318420834")
            }

            override fun onExposure() {
                SAStat.reportExposure(this@AuctionChannelFragment, "e_2022042323184378")
            }
        })
        // Wraps the configured button so that scroll state changes are forwarded to it. Its
        // animations are cancelled in onDestroyView.
        floatingButtonHelper = MyAuctionFabAnimator(binding.myAuctionFloatBtn)

        // When the scroller's own offset is above half the display height, an expand event is
        // posted, and otherwise a collapse event; both happen only for TYPE_OUTSIDE. On a 2000 px
        // display, for example, the switch happens at 1000 px. These events are posted on every
        // scroll change, not only when the offset crosses the threshold.
        binding.cslAuctionChannelContent.setOnVerticalScrollChangeListener { _, _, _, scrollState ->
            if (binding.cslAuctionChannelContent.ownScrollY > DisplayUtils.getDisplayHeight() / 2f) expandIfOutside() else collapseIfOutside()
            floatingButtonHelper?.onScrollStateChanged(scrollState)
        }
        // The tab bar is highlighted exactly while it is the stuck view; any other sticky child,
        // or none, clears the highlight.
        binding.cslAuctionChannelContent.setOnStickyChangeListener { _, newStickyView ->
            auctionChannelFeedTabView.setTabHighlighted(newStickyView == auctionChannelFeedTabView)
        }
    }

    /**
     * Each time the page becomes visible, the channel is reloaded with the full-page loading view.
     * The floating button's info is reloaded on every visibility change, including when the page
     * is hidden.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            loadChannel(false)
        }
        binding.myAuctionFloatBtn.loadMyAuctionInfo()
    }

    /**
     * On resume, the button info is reloaded only when the page is also visible.
     */
    override fun onResumeVisible() {
        super.onResumeVisible()
        if (isPageVisible) {
            binding.myAuctionFloatBtn.loadMyAuctionInfo()
        }
    }

    /**
     * Stops running button animations so that they do not outlive the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        floatingButtonHelper?.cancelAnimations()
    }

    /**
     * Scrolls to child 0, which buildChannelViews makes a 1 dp spacer. After 100 ms it checks
     * again and repeats the scroll if the column is still not at the top, which covers a first
     * scroll that stops short. It also posts a search expand event on the default EventBus.
     */
    override fun scrollToTop() {
        val view = binding.cslAuctionChannelContent.getChildAt(0)
        binding.cslAuctionChannelContent.scrollToChild(view)
        binding.cslAuctionChannelContent.postDelayed({
            if (!binding.cslAuctionChannelContent.isScrollTop()) {
                binding.cslAuctionChannelContent.scrollToChild(view)
            }
        }, 100)
        EventBus.getDefault().post(SearchEvent.getExpandEvent())
    }

    /**
     * Fills pageLink, currentPageUrl, auctionTag and backToTopType. The tag comes from the
     * argument, then from the link's auctionTag query parameter, then NORMAL. For example, with no
     * argument and a link carrying auctionTag=X, the tag becomes X.
     */
    private fun readArguments() {
        pageLink = arguments?.getString(PARAM_PAGE_LINK)
        // Needs pageLink to be set on the line above, because navigatorPath is derived from it.
        currentPageUrl = navigatorPath

        auctionTag = arguments?.getString(KEY_AUCTION_TAG) ?: ""
        if (auctionTag.isNullOrEmpty()) {
            auctionTag = UrlUtil.getQueryParam(pageLink, "auctionTag") ?: ""
        }
        if (auctionTag.isNullOrEmpty()) {
            auctionTag = "NORMAL"
        }

        UrlUtil.getQueryParam(pageLink, "headerType")
        if (backToTopType.isEmpty()) {
            backToTopType = "TYPE_DEFAULT"
        }
        // The link's backToTopType parameter decides the final value. A missing or empty parameter
        // gives TYPE_INSIDE.
        backToTopType = UrlUtil.getQueryParam(pageLink, "backToTopType") ?: ""
        if (backToTopType.isEmpty()) {
            backToTopType = "TYPE_INSIDE"
        }
    }

    /**
     * Loads the channel through the view model and rebuilds the column on success. pullToRefresh
     * selects the feedback: false shows the full-page loading view and an error view with retry,
     * and true relies on the refresh header and reports failures as a toast.
     */
    private fun loadChannel(pullToRefresh: Boolean) {
        viewModel.loadAuctionChannel(object : FacadeCallback<Api_NodeAUCTIONCLIENT_GetAuctionChannelResp>() {
            override fun onStart() {
                super.onStart()
                // Clears any no-more-data footer left from the previous feed, since a successful
                // load rebuilds the feed from its first page.
                binding.refreshLayout.resetNoMoreData()
                if (!pullToRefresh) {
                    binding.loadingStatusView.showLoading()
                }
            }

            override fun onFinish() {
                super.onFinish()
                // Ends the refresh header animation on every outcome.
                binding.refreshLayout.finishRefresh()
            }

            override fun onFailed(msg: SimpleMsg?) {
                super.onFailed(msg)
                if (pullToRefresh) {
                    ToastUtils.showToastMsgApp(msg)
                } else {
                    // The retry action repeats the load in non-pull mode, so the loading view
                    // shows again.
                    binding.loadingStatusView.showError(msg?.message) {
                        loadChannel(false)
                    }
                }
            }

            override fun onSuccess(t: Api_NodeAUCTIONCLIENT_GetAuctionChannelResp) {
                super.onSuccess(t)
                if (!pullToRefresh) {
                    binding.loadingStatusView.hide()
                }

                // Builds the column only after the loading view is hidden. A pull refresh never
                // showed that view, so it is not touched in that mode.
                buildChannelViews(t)
            }
        })
    }

    /**
     * Clears the scroller and adds, in order: a 1 dp spacer; the banner view when there are
     * banners; for each non-empty activity group, an optional title and a card list; a 15 dp
     * spacer; the sticky tab bar; the feed grid; and the empty-feed view. scrollToTop relies on
     * the spacer being child 0.
     */
    private fun buildChannelViews(resp: Api_NodeAUCTIONCLIENT_GetAuctionChannelResp) {
        val views = ArrayList<Any>()
        // Removing every child first stops repeated loads from stacking views. It also detaches
        // the reused tab and empty views, since Android refuses to add a view that already has a
        // parent.
        binding.cslAuctionChannelContent.removeAllViews()
        val context = binding.cslAuctionChannelContent.context
        with(binding.cslAuctionChannelContent) {
            // This 1 dp spacer is child 0, the view that scrollToTop scrolls to.
            Space(context).apply {
                layoutParams = ConsecutiveScrollerLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dipToPx(1f)
                )
            }.also {
                addView(it)
            }

            val bannerVMs = resp.positionBanners
            // Banners are shown only when the list is non-null and non-empty; otherwise no banner
            // view is added.
            if (bannerVMs?.isNotEmpty() == true) {
                AuctionChannelBannerView(context).apply {
                    layoutParams = ConsecutiveScrollerLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Each callback reports an analytics event with the banner's resource id,
                    // image URL, link and position.
                    setBanners(bannerVMs, object : AuctionChannelBannerListener {
                        override fun onBannerExposed(
                            bannerInfo: Api_NodeAUCTIONCLIENT_AuctionPositionBanners,
                            position: Int
                        ) {
                            SAStat.reportClick(this@AuctionChannelFragment, "e_2022011213214310",
                                SAStat.EventMore.build("event_media_id", bannerInfo.resourceId)
                                    .putKv("event_media_url", bannerInfo.imgUrl)
                                    .putKv("event_target_url", bannerInfo.link)
                                    .withEventPosition(position))
                        }

                        override fun onBannerClicked(
                            bannerInfo: Api_NodeAUCTIONCLIENT_AuctionPositionBanners,
                            position: Int
                        ) {
                            SAStat.reportExposure(this@AuctionChannelFragment, "e_2022011213180152",
                                SAStat.EventMore.build("event_media_id", bannerInfo.resourceId)
                                    .putKv("event_media_url", bannerInfo.imgUrl)
                                    .putKv("event_target_url", bannerInfo.link)
                                    .withEventPosition(position))
                        }
                    })
                }.also {
                    addView(it)
                }
            }

            // The first pass keeps only groups whose activity list is non-empty and turns each
            // activity into a card VM. A group with a null or empty list adds neither a title nor
            // a list.
            val activityCardGroups: MutableList<AuctionChannelActivityCardGroup> = ArrayList()
            val auctionActivityGroups = resp.auctionActivityGroup?.toList()
            for (activityGroups in auctionActivityGroups ?: emptyList()) {
                val values = activityGroups.activityList?.toList()
                val auctionActivityInfos = values ?: emptyList()
                if (auctionActivityInfos.isNotEmpty()) {
                    val group = AuctionChannelActivityCardGroup(
                        header = activityGroups.header,
                        channelActivityCardVMs = ArrayList<AuctionChannelActivityCardVM>(auctionActivityInfos.size).apply {
                            for (activityInfo in auctionActivityInfos) {
                                // pulsing is true only when the activity state equals BIDDING
                                // exactly, and every card starts collapsed.
                                val vm = AuctionChannelActivityCardVM(
                                    data = activityInfo,
                                    pulsing = "BIDDING" == activityInfo.activityState,
                                    expand = false
                                )
                                add(vm)
                            }
                        }
                    )
                    activityCardGroups.add(group)
                }
            }
            for (activityCardGroup in activityCardGroups) {
                // A title view is added only when both title and subtitle are non-empty. A missing
                // header, or a missing text, still adds the card list without a title.
                val title = activityCardGroup.header?.title ?: ""
                val subTitle = activityCardGroup.header?.subTitle ?: ""
                if (title.isNotEmpty() && subTitle.isNotEmpty()) {
                    AuctionChannelActivityCardTitleView(context).apply {
                        setTexts(title, subTitle)
                    }.also {
                        addView(it)
                    }
                }
                val activityCardListView = createActivityCardList(
                    context,
                    activityCardGroup.channelActivityCardVMs
                )
                addView(activityCardListView)
            }

            // A 15 dp spacer separates the last card list from the tab bar.
            Space(context).apply {
                layoutParams = ConsecutiveScrollerLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dipToPx(15f)
                )
            }.also {
                addView(it)
            }

            // The tab bar is marked sticky, so it pins at the top once scrolled to. bind runs
            // again on every rebuild with a fresh analytics listener.
            auctionChannelFeedTabView.apply {
                layoutParams = ConsecutiveScrollerLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.isSticky = true
                }

                bind(viewModel, object : AuctionChannelTabListener {
                    override fun onTabExposed(position: Int, tabText: String) {
                        SAStat.reportExposure(this@AuctionChannelFragment, "e_2022011215490721",
                            SAStat.EventMore.build("event_text_label", tabText)
                                .withEventPosition(position))
                    }

                    override fun onTabClicked(position: Int, tabText: String) {
                        SAStat.reportClick(this@AuctionChannelFragment, "e_2022011215564632",
                            SAStat.EventMore.build("event_text_label", tabText)
                                .withEventPosition(position))
                    }
                })
            }.also {
                addView(it)
            }

            // A null feed or a null entity list becomes an empty mutable list, which is handed to
            // the shared adapter.
            val feedItems = resp.auctionProductFeedV2?.dynamicEntityList?.toList()
            val items = (feedItems ?: emptyList()).toMutableList()
            // The feed grid is always added, so a later feed refresh has a grid to show its items
            // in. It is a two-column vertical staggered grid that reuses the shared adapter.
            run {
                RecyclerView(context).apply {
                    layoutParams = ConsecutiveScrollerLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    DensityUtils.dipToPx(AUCTION_ACTIVITY_CARD_LIST_TITLE_PADDING.toFloat())
                        .let {
                            setPadding(it, paddingTop, it, paddingBottom)
                        }
                    setBackgroundColor(AppColors.pageBackground)

                    // Two vertical columns whose cells may differ in height.
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    addItemDecoration(AuctionChannelStaggerDecoration())

                    // The shared adapter receives the response items and the view model's hasMore.
                    // Its load-more listener forwards only true requests to loadMoreFeed.
                    auctionChannelFeedAdapter.apply {
                        setFeedItems(items)
                        setHasMore(viewModel.hasMore)
                        setOnAuctionChannelLoadMore(object : AuctionChannelLoadMoreListener {
                            override fun onLoadMore(feedItems: Boolean) {
                                if (feedItems) {
                                    loadMoreFeed()
                                }
                            }
                        })
                    }.also {
                        adapter = it
                    }
                }.also {
                    addView(it)
                }
            }

            // Sized to the full display height and visible only when the response has no feed
            // items; loadFeed toggles it later.
            auctionChannelEmptyFeedItemsView.apply {
                layoutParams = ConsecutiveScrollerLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.getDisplayHeight()
                )
                visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }.also {
                addView(it)
            }

            // Footer load-more is enabled only when there are items. In that case
            // updateFooterState shows either the normal footer or the no-more-data footer,
            // depending on hasMore.
            if (items.isNotEmpty()) {
                binding.refreshLayout.setEnableLoadMore(true)
                updateFooterState()
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Builds a vertical list for one group's card VMs with its own adapter. Both listeners only
     * report analytics: with the activity id for cards, and for schedules also the position, spu
     * id and recommended reason.
     */
    private fun createActivityCardList(context: Context, list: List<AuctionChannelActivityCardVM>): View {
        return RecyclerView(context).apply {
            layoutParams = ConsecutiveScrollerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(context)
            adapter = AuctionChannelActivityCardAdapter(list, object : AuctionChannelActivityCardListener {
                override fun onCardExposed(channelActivityCardVM: AuctionChannelActivityCardVM, position: Int) {
                    SAStat.reportExposure(this@AuctionChannelFragment, "e_1610003",
                        SAStat.EventMore.build("event_activity_id", channelActivityCardVM.data.amActivityId.toString()))
                }

                override fun onCardClicked(channelActivityCardVM: AuctionChannelActivityCardVM, position: Int) {
                    SAStat.reportClick(this@AuctionChannelFragment, "e_2021112318210612",
                        SAStat.EventMore.build("event_activity_id", channelActivityCardVM.data.amActivityId.toString()))
                }

                override fun onCardDetailClicked(channelActivityCardVM: AuctionChannelActivityCardVM, position: Int) {
                    SAStat.reportClick(this@AuctionChannelFragment, "e_1610004",
                        SAStat.EventMore.build("event_activity_id", channelActivityCardVM.data.amActivityId.toString()))
                }
            }, object : AuctionChannelActivityCardSchedulesCallback {
                override fun onScheduleExposed(activityId: Int, scheduleBriefInfoNodeV2: Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2, position: Int) {
                    SAStat.reportExposure(this@AuctionChannelFragment, "e_2021070217143045",
                        SAStat.EventMore.build("event_activity_id", activityId.toString())
                            .withEventPosition(position)
                            .putKv("event_spu_id", scheduleBriefInfoNodeV2.spuId.toString())
                            .putKv("event_text_describe", scheduleBriefInfoNodeV2.recommendedReason))
                }

                override fun onScheduleClicked(activityId: Int, scheduleBriefInfoNodeV2: Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2, position: Int) {
                    SAStat.reportClick(this@AuctionChannelFragment, "e_2021070217183112",
                        SAStat.EventMore.build("event_activity_id", activityId.toString())
                            .withEventPosition(position)
                            .putKv("event_spu_id", scheduleBriefInfoNodeV2.spuId.toString())
                            .putKv("event_text_describe", scheduleBriefInfoNodeV2.recommendedReason))
                }
            })
        }
    }

    /**
     * Reloads the feed's first page after a sort change and replaces the grid items in place
     * instead of rebuilding the column. If the tab bar is not already stuck, it first
     * smooth-scrolls to the tab so the new items come into view.
     */
    private fun loadFeed() {
        if (!binding.cslAuctionChannelContent.theChildIsStick(auctionChannelFeedTabView)) {
            binding.cslAuctionChannelContent.smoothScrollToChild(auctionChannelFeedTabView)
        }

        viewModel.refreshAuctionFeed(object : FacadeCallback<Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult>() {
            override fun onStart() {
                super.onStart()
                // A loading indicator shows while the request runs, and resetNoMoreData clears the
                // previous end-of-feed footer.
                binding.flLoadingDotView.visibility = View.VISIBLE
                binding.refreshLayout.resetNoMoreData()
            }

            override fun onFailed(msg: SimpleMsg?) {
                super.onFailed(msg)
                binding.flLoadingDotView.visibility = View.INVISIBLE
                binding.refreshLayout.finishLoadMore(false)
                // On failure the grid keeps its old items, but the empty view is shown and the
                // footer load is finished as failed.
                auctionChannelEmptyFeedItemsView.visibility = View.VISIBLE
            }

            override fun onSuccess(t: Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult) {
                super.onSuccess(t)
                binding.flLoadingDotView.visibility = View.INVISIBLE

                val feedItems = (t.dynamicEntityList?.toList() ?: emptyList()).toMutableList()
                // For a non-empty result: replace the items, reattach the load-more listener,
                // redraw the whole grid, enable load-more and set the footer from hasMore.
                if (feedItems.isNotEmpty()) {
                    auctionChannelFeedAdapter.setFeedItems(feedItems)
                    auctionChannelFeedAdapter.setHasMore(viewModel.hasMore)
                    auctionChannelFeedAdapter.setOnAuctionChannelLoadMore(object : AuctionChannelLoadMoreListener {
                        override fun onLoadMore(feedItems: Boolean) {
                            if (feedItems) {
                                loadMoreFeed()
                            }
                        }
                    })
                    auctionChannelFeedAdapter.notifyDataSetChanged()

                    binding.refreshLayout.setEnableLoadMore(true)
                    updateFooterState()
                    auctionChannelEmptyFeedItemsView.visibility = View.GONE
                } else {
                    auctionChannelFeedAdapter.setFeedItems(feedItems)
                    auctionChannelFeedAdapter.setHasMore(viewModel.hasMore)
                    auctionChannelFeedAdapter.notifyDataSetChanged()
                    binding.refreshLayout.setEnableLoadMore(false)
                    auctionChannelEmptyFeedItemsView.visibility = View.VISIBLE
                }

                // When the tab is stuck, scrolling to it again realigns the column on the tab, so
                // the replaced list is shown from its start.
                if (binding.cslAuctionChannelContent.theChildIsStick(auctionChannelFeedTabView)) {
                    binding.cslAuctionChannelContent.scrollToChild(auctionChannelFeedTabView)
                }
            }
        })
    }

    /**
     * Appends the next feed page to the adapter's list in place; nothing is rebuilt.
     */
    private fun loadMoreFeed() {
        viewModel.loadMoreAuctionFeed(object : FacadeCallback<Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult>() {
            override fun onFailed(msg: SimpleMsg?) {
                super.onFailed(msg)
                binding.refreshLayout.finishLoadMore(false)
                // A failed page turns off the adapter's own load-more trigger and redraws, so the
                // trigger does not keep firing. The footer is also finished as failed.
                auctionChannelFeedAdapter.setHasMore(false)
                auctionChannelFeedAdapter.notifyDataSetChanged()
            }

            override fun onSuccess(t: Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult) {
                super.onSuccess(t)
                val feedItems = t.dynamicEntityList?.toList() ?: emptyList()
                if (feedItems.isNotEmpty()) {
                    // Items go into the adapter's own list, so the inserted range is computed
                    // after the add. For example, 20 items plus 10 new ones give a size of 30 and
                    // a start of 30 − 10 = 20.
                    auctionChannelFeedAdapter.feedItems.addAll(feedItems)
                    auctionChannelFeedAdapter.setHasMore(viewModel.hasMore)
                    auctionChannelFeedAdapter.setOnAuctionChannelLoadMore(object : AuctionChannelLoadMoreListener {
                        override fun onLoadMore(feedItems: Boolean) {
                            if (feedItems) {
                                loadMoreFeed()
                            }
                        }
                    })
                    // the new items start where the list ended before they were added
                    auctionChannelFeedAdapter.notifyItemRangeInserted(
                        auctionChannelFeedAdapter.feedItems.size - feedItems.size,
                        feedItems.size
                    )
                }
                // The footer is updated even for an empty page, so hasMore becoming false ends
                // paging.
                updateFooterState()
            }
        })
    }

    /**
     * hasMore chooses between a normal finished footer and the no-more-data footer. The
     * no-more-data footer stays until resetNoMoreData runs in loadChannel or loadFeed.
     */
    private fun updateFooterState() {
        if (viewModel.hasMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * This helper and expandIfOutside do nothing unless backToTopType is TYPE_OUTSIDE.
     */
    private fun collapseIfOutside() {
        if (backToTopType == "TYPE_OUTSIDE") {
            postCollapseEvent()
        }
    }

    private fun expandIfOutside() {
        if (backToTopType == "TYPE_OUTSIDE") {
            postExpandEvent()
        }
    }

    /**
     * Both post events use ExpandCollapseEvent.TYPE on the default EventBus, where false means
     * collapse and true means expand.
     */
    private fun postCollapseEvent() {
        EventBus.getDefault().post(ExpandCollapseEvent.create(ExpandCollapseEvent.TYPE, false))
    }

    private fun postExpandEvent() {
        EventBus.getDefault().post(ExpandCollapseEvent.create(ExpandCollapseEvent.TYPE, true))
    }

    /**
     * The layout whose root view initView binds to YitAuctionAuctionChannelFragmentBinding.
     */
    override fun getLayoutViewId(): Int {
        return R.layout.yit_auction_auction_channel_fragment
    }
}

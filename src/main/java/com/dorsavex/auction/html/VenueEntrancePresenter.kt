/*
 * Builds and updates the vlayout DelegateAdapter list for an auction venue entrance page, and
 * handles the taps, reminders, countdowns and SAStat events that come from it. The work runs in
 * two stages. refreshVenueItems builds the static upper section (header, live info or live state,
 * announcement, banners, ad resources, articles) into baseItems. buildItems then builds the lot
 * section (divider, optional sort/screen bar, product list, empty state, "view next" row) and
 * counts baseItems to get the scroll target auctionTopItemCount. Later filter changes go through
 * loadVenueSpuInfo, which refills the adapters kept in fields instead of rebuilding them. A
 * LotCountdownManager held in listCache is shared with the product adapter, and when its countdown
 * finishes the manager is deprecated and the view refreshes.
 */
package com.dorsavex.auction.html

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorsavex.auction.AuctionStatus
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemAuctionVenueTopBinding
import com.dorsavex.auction.deposit.view.EntranceView
import com.dorsavex.auction.entrance.EntranceFacade
import com.dorsavex.auction.entrance.model.AuctionScreenResult
import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM
import com.dorsavex.auction.entrance.model.AuctionVenueSpuInfoVM
import com.dorsavex.auction.modules.entrance.adapter.AdResourceAdapter
import com.dorsavex.auction.modules.entrance.adapter.AucSyncEntranceLiveStateAdapter
import com.dorsavex.auction.modules.entrance.adapter.DismissCallback
import com.dorsavex.auction.modules.entrance.adapter.EntranceAnnouncementAdapter
import com.dorsavex.auction.modules.entrance.adapter.EntranceExpendSegAdapter
import com.dorsavex.auction.modules.entrance.adapter.EntrancePlaceholder
import com.dorsavex.auction.modules.entrance.adapter.EntranceProductItemAdapter
import com.dorsavex.auction.modules.entrance.adapter.EntranceSegTitleAdapter
import com.dorsavex.auction.modules.entrance.adapter.FilterChangeCallback
import com.dorsavex.auction.modules.entrance.adapter.FilterListener
import com.dorsavex.auction.modules.entrance.adapter.PositionCallback
import com.dorsavex.auction.modules.entrance.adapter.PositionHolder
import com.dorsavex.auction.modules.entrance.adapter.ScreenCallback
import com.dorsavex.auction.modules.entrance.adapter.ScreenItemCallback
import com.dorsavex.auction.modules.entrance.adapter.ScreenItemTrackCallback
import com.dorsavex.auction.modules.entrance.adapter.SegTitleItem
import com.dorsavex.auction.modules.entrance.adapter.TabActionListener
import com.dorsavex.auction.modules.entrance.adapter.VenueBannerAdapter
import com.dorsavex.auction.modules.entrance.adapter.VenueEmptySpuItemsAdapter
import com.dorsavex.auction.modules.entrance.adapter.VenueLiveInfoAdapter
import com.dorsavex.auction.modules.entrance.adapter.VenueLiveInfoExpandAdapter
import com.dorsavex.auction.modules.entrance.adapter.VenueSortScreenAdapter
import com.dorsavex.auction.modules.entrance.adapter.VenueSortScreenCallback
import com.dorsavex.auction.modules.entrance.adapter.VenueSortScreenTrackCallback
import com.dorsavex.auction.modules.entrance.adapter.VenueViewNextItemsAdapter
import com.dorsavex.auction.modules.entrance.util.LotCountdownManager
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel
import com.dorsavex.auction.modules.entrance.viewmodel.EntranceTopVM
import com.dorsavex.auction.modules.entrance.viewmodel.EntranceViewModel
import com.dorsavex.auction.modules.entrance.viewmodel.PlaceholderBlock
import com.dorsavex.auction.widget.AuctionBottomBar
import com.dorsavex.auction.widget.AuctionNotificationView
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LiveRoomInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.adapter.divider.DividerVM
import com.milania.common.adapter.divider.VDividerAdapter
import com.milania.common.base.BaseActivity
import com.milania.common.base.app.AppSession
import com.milania.common.login.LoginCallbackHolder
import com.milania.common.utils.countItems
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.LoginNavigator
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.SAStat
import com.milania.common.utils.ToastUtils
import com.milania.common.utils.ViewUtils2
import com.milania.navigator.Navigator
import com.milania.utils.DateUtil
import com.milania.utils.DisplayUtils
import com.milania.utils.StringUtils
import com.milania.utils.app.NotifyPermissionUtils

/**
 * 场馆入口Presenter
 */
class VenueEntrancePresenter(
    private val iView: EntranceView,
    private val auctionEntranceViewModel: AuctionEntranceViewModel
) {


    /**
     * Number of adapter items above the lot list, used as the scroll target for the screen area.
     * buildItems recounts it from baseItems and then adds one for its leading divider. If
     * baseItems is null or empty it keeps its previous value before that increment.
     */
    var auctionTopItemCount = 0
    /**
     * Last list returned by buildItems. It is stored here only on the paths that reach the end of
     * that method.
     */
    var auctionItemAdapters: List<DelegateAdapter.Adapter<*>>? = null
    /**
     * True when the last lot list held at least one lot whose auctionState is "INIT". It is
     * recomputed by updateBidingState on every buildItems call.
     */
    var haveBidingProduct = false

    /**
     * 栏目、直播、资源位等不依赖筛选/分页等列表数据的静态布局
     */
    var baseItems: MutableList<DelegateAdapter.Adapter<*>>? = null
    /**
     * Incremented on every buildItems call that gets past the PREDICTING check, including calls
     * that then return null.
     */
    var refreshCount: Int = 0   // 刷新计数器
    /**
     * Countdown manager shared with the product adapter. updateSpuListCache creates it on the
     * first call and reloads it on later calls, so addProductItem can rely on it being non-null.
     */
    var listCache: LotCountdownManager? = null
    /**
     * Adapter from the most recent buildLiveStateItems call; onBottomBarChanged updates it in
     * place.
     */
    private var liveStateAdapter: AucSyncEntranceLiveStateAdapter? = null

    /**
     * 场馆直播信息
     */
    private var liveInfoAdapter: VenueLiveInfoAdapter? = null

    /**
     * 展示的场馆商品列表
     */
    private var productItemAdapter: EntranceProductItemAdapter? = null

    /**
     * 排序筛选栏
     */
    private var sortScreenAdapter: VenueSortScreenAdapter? = null

    /**
     * 筛选结果列表为空的adapter
     */
    private var emptySpuAdapter: VenueEmptySpuItemsAdapter? = null

    /**
     * 查看下一筛选项adapter
     */
    private var viewNextAdapter: VenueViewNextItemsAdapter? = null


    /**
     * 文章展开/收起状态，-1:未设置
     */
    var articleExpendState: Int = -1


    /**
     * 文章相关的LayoutParam
     */
    val articleItemLps: MutableList<ViewGroup.MarginLayoutParams> = mutableListOf()

    /**
     * Spu ids already reported through onFilterApplied, so each id is tracked at most once.
     * Rebuilding the items does not clear it.
     */
    private val clickedSpuIds: MutableList<Int> = mutableListOf()

    /**
     * Resets the flag and then scans until the first "INIT" lot. For [FINISHED, INIT, BIDDING] it
     * stops at the second entry with the flag true, and for an empty list it stays false.
     */
    private fun updateBidingState(list: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>) {
        haveBidingProduct = false
        for (item in list) {
            if (item.auctionState == "INIT") {
                haveBidingProduct = true
                break
            }
        }
    }

    /**
     * Requests a new lot list for the current screen or filter and updates the existing adapters
     * in place. If the view model or its spu list is null after success, nothing changes. On
     * failure, only a toast is shown.
     */
    private fun loadVenueSpuInfo() {
        auctionEntranceViewModel.requestVenueSpuInfo(object : FacadeCallback<AuctionScreenResult>() {
            override fun onSuccess(result: AuctionScreenResult?) {
                super.onSuccess(result)
                val entrancePageVM = auctionEntranceViewModel.auctionVenueSpuInfoVM ?: return
                val spuList = entrancePageVM.allSpuBaseInfos ?: return
                // The countdown cache is reloaded before the product adapter gets the new lots, so
                // the rebind reads countdowns for the new data.
                updateSpuListCache(auctionEntranceViewModel.auctionVenueSpuInfoVM)
                productItemAdapter?.setAuctionSpus(spuList)
                productItemAdapter?.notifyDataSetChanged()

                // When filters are active and every lot fits on one screen, the empty-state
                // adapter switches to its filter-empty mode with the lot count. Otherwise it
                // leaves that mode, and the "view next" row is shown only if a later show-out
                // screen item exists.
                if (hasScreenOrFilter(spuList)) {
                    emptySpuAdapter?.setAuctionItemSize(spuList.size)
                    emptySpuAdapter?.setFilterEmpty(true)
                } else {
                    emptySpuAdapter?.setFilterEmpty(false)
                    val list = auctionEntranceViewModel.firstShowOutAuctionVenueScreenVMs ?: emptyList()
                    val isNextScreenAvailable = isNextScreenAvailable(spuList, list)

                    if (isNextScreenAvailable) {
                        viewNextAdapter?.setNextVisible(true)
                    } else {
                        viewNextAdapter?.setNextVisible(false)
                    }
                }

                // Scrolls back to the top of the lot section, using the count computed by the last
                // buildItems call.
                scrollToScreenPosition(auctionTopItemCount)
            }

            override fun onFailed(msg: SimpleMsg?) {
                super.onFailed(msg)
                ToastUtils.showToastMsgApp(msg)
            }
        })
    }

    fun hasBidingProduct() = haveBidingProduct

    /**
     * Calls clear on the countdown manager, whereas releaseListCache calls deprecate; the instance
     * itself stays in listCache either way.
     */
    fun cancelListCacheTask() {
        listCache?.clear()
    }

    /**
     * Rebinds only the sort bar's first item with the show-out payload, so its selected chip
     * redraws without a full rebind, and then reloads the lots.
     */
    fun refreshScreen() {
        sortScreenAdapter?.notifyItemChanged(0, "PAYLOAD_UPDATE_SHOW_OUT_SCREEN")
        loadVenueSpuInfo()
    }

    /**
     * Partial rebind of the live info row, using an EntrancePlaceholder as the payload.
     */
    fun refreshLiveInfo() {
        liveInfoAdapter?.notifyItemChanged(0, EntrancePlaceholder())
    }


    /**
     * 构建栏目文章
     */
    private fun addArticleItems(context: Context, entrance: AuctionVenueBaseInfoVM, result: MutableList<DelegateAdapter.Adapter<*>>, showImmediately: Boolean) {
        // Index of the last item already in result, captured before any article item is added. The
        // expand callback scrolls back to it. For example, if result counts 6 items, this is 5.
        val viewPosition = countItems(result) - 1
        val articleInfo = entrance.articleInfo
        val listTitle = articleInfo?.title

        // The title row and its spacer use the same condition. The spacer is 15 high when articles
        // show immediately and 10 otherwise.
        if (!listTitle.isNullOrEmpty()) {
            result.add(EntranceSegTitleAdapter(SegTitleItem(entrance.activityState, listTitle)))
        }

        if (!listTitle.isNullOrEmpty()) {
            if (showImmediately) {
                result.add(createDividerAdapter(15f, R.color.white))
            } else {
                result.add(createDividerAdapter(10f, R.color.white))
            }
        }
        val dynamicEntities = articleInfo?.dynamicEntityList
        // If the mapper returns null, no article adapter and no trailing divider are added.
        val entranceList: MutableList<EntranceViewModel>? = EntranceItemMapper.buildEntranceItems(context, dynamicEntities)
        if (entranceList != null) {
            // 结束标记item
            val footerEntrance = EntranceViewModel()
            footerEntrance.title = "SEG_FOOTER_ITEM"
            footerEntrance.placeholderBlock = PlaceholderBlock()
            val footerItem = listOf(footerEntrance)

            if (!showImmediately) {
                entranceList.add(footerEntrance)
            }

            val adapter = EntranceExpendSegAdapter(showImmediately,
                    entrance.activityState,
                    ExpendSegActionHandler(this, showImmediately, result, entrance, viewPosition), object : EntranceExpendSegAdapter.ExpendCallback {
                override fun onExpanded() {
                    val count = viewPosition
                    // Defers the scroll to the next animation frame of the RecyclerView instead of
                    // scrolling inside the expand callback.
                    iView.rv?.postOnAnimation(object : Runnable {
                        override fun run() {
                            iView.rv?.scrollToPosition(count)
                        }
                    })
                }
            }, entranceList, footerItem
            )
            // Sets the same list that was passed to the constructor.
            adapter.setData(entranceList)

            result.add(adapter)
            result.add(createDividerAdapter(15f, R.color.white))
        }
    }

    /**
     * Reports expand and collapse taps on an article segment to SAStat, with the segment title as
     * the text label. It reads the presenter's currentPageUrl at the time of the tap.
     */
    private class ExpendSegActionHandler(
        val presenter: VenueEntrancePresenter,
        showImmediately: Boolean,
        result: MutableList<DelegateAdapter.Adapter<*>>,
        entrance: AuctionVenueBaseInfoVM,
        viewPosition: Int
    ): EntranceExpendSegAdapter.ExpendSegClickListener {
        override fun onExpandClick(segTitle: String) {
            // 埋点
            SAStat.trackClick(presenter.currentPageUrl, "e_69202102251343",
                    SAStat.EventMore.build()
                            .putKv("event_text_label", segTitle))
        }

        override fun onCollapseClick(segTitle: String) {
            // 埋点
            SAStat.trackExpose(presenter.currentPageUrl, "e_69202102251342", SAStat.EventMore.build()
                    .putKv("event_text_label", segTitle))
        }

    }

    /**
     * Deprecates any current manager first, which does nothing on the first call. It then either
     * creates the manager or reloads the existing one with the new spu info. In both cases it
     * attaches a listener that releases the cache and asks the view to refresh when the countdown
     * finishes.
     */
    private fun updateSpuListCache(spuInfo: AuctionVenueSpuInfoVM?) {
        listCache?.deprecate()

        if (listCache == null) {
            listCache =
                    LotCountdownManager(spuInfo, object : LotCountdownManager.CountdownFinishListener {
                        override fun onFinish() {
                            // The finished manager is deprecated before the refresh, so the
                            // rebuild that follows reloads it instead of keeping stale countdowns.
                            releaseListCache()
                            iView.refresh()
                        }
                    })
        } else {
            listCache?.load(spuInfo, object : LotCountdownManager.CountdownFinishListener {
                override fun onFinish() {
                    releaseListCache()
                    iView.refresh()
                }
            })
        }
    }

    /**
     * 构建静态布局并缓存到 baseItems
     */
    fun refreshVenueItems(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        insertAd: List<Api_URDM_ResourceContentEntity>?
    ) {
        // Without base info the method returns early, and the previous baseItems stay in place.
        val entrance = auctionEntranceViewModel.auctionVenueBaseInfoVM ?: return

        // Article adapters are about to be recreated, so their expand state and collected layout
        // params are reset first.
        articleExpendState = -1
        articleItemLps.clear()
        // A PREDICTING venue gets only two dividers and the article items, already expanded. Every
        // other state gets the full venue build with articles collapsed.
        baseItems = if ("PREDICTING" == entrance.activityState) {
            val list: MutableList<DelegateAdapter.Adapter<*>> = mutableListOf()
            list.add(createDividerAdapter(1f, R.color.color_f2f2f2))
            list.add(createDividerAdapter(12f, R.color.white))
            addArticleItems(context, entrance, list, true)
            list
        } else {
            buildVenueItems(
                    context,
                    lifecycleOwner,
                    entrance,
                    auctionEntranceViewModel,
                    insertAd,
                    false
            )
        }
    }

    /**
     * 构建场馆列表
     */
    private fun buildVenueItems(context: Context, lifecycleOwner: LifecycleOwner, entrance: AuctionVenueBaseInfoVM, auctionEntranceViewModel: AuctionEntranceViewModel, insertAd: List<Api_URDM_ResourceContentEntity>?, showImmediately: Boolean): MutableList<DelegateAdapter.Adapter<*>> {
        val result = mutableListOf<DelegateAdapter.Adapter<*>>()

        val topItems = buildVenueTopItems(context, entrance)
        result.addAll(topItems)

        // Tracks the position handed to the scroll listener. buildVenueTopItems returns one
        // adapter, so this starts at 0, and after a live state block it becomes 1.
        var viewPosition = topItems.size - 1

        // For the article auction way, the live state block appears in BIDDING only before
        // liveStartTime, and always in INIT and FINISHED; other states add nothing. For other
        // auction ways, the live room tabs are shown instead.
        if (AuctionStatus.isArticleAuctionWay(entrance.auctionWay)) {
            when (entrance.activityState) {
                "BIDDING" -> {// 竞拍中
                    val liveStartTime = entrance.liveStartTime
                    if (liveStartTime != null && DateUtil.getCurrentTime() < liveStartTime.time) {
                        result.addAll(buildLiveStateItems(entrance))
                        // Only one is added even though buildLiveStateItems adds the state adapter
                        // and a divider, so the position points at the state adapter itself.
                        viewPosition += 1
                        iView.entranceOnScrollListener?.setVisibilityChangeItemPosition(viewPosition)
                    }
                }
                "INIT", "FINISHED" -> {
                    result.addAll(buildLiveStateItems(entrance))
                    viewPosition += 1
                    iView.entranceOnScrollListener?.setVisibilityChangeItemPosition(viewPosition)
                }
            }
        } else {
            // 直播信息
            val liveRoomInfos = entrance.liveRoomInfos
            if (!liveRoomInfos.isNullOrEmpty()) {
                // Forwards tab selection changes to SAStat with the room number and tab position.
                // The two "WithValue" variants also send the remind button text.
                val tabActionListener = object : TabActionListener {
                    override fun onTabSelected(liveRoomNo: String, position: Int) {
                        SAStat.trackExpose(currentPageUrl,
                                "e_69202102251338",
                                SAStat.EventMore.build().putKv("event_room_no", liveRoomNo)
                                        .withEventPosition(position))
                    }

                    override fun onTabDeselected(liveRoomNo: String, position: Int) {
                        SAStat.trackClick(currentPageUrl,
                                "e_69202102251339",
                                SAStat.EventMore.build().putKv("event_room_no", liveRoomNo)
                                        .withEventPosition(position))
                    }

                    override fun onTabSelectedWithValue(remindBtnText: String, liveRoomNo: String, position: Int) {
                        SAStat.trackClick(
                                currentPageUrl,
                                "e_69202102251337",
                                SAStat.EventMore.build().putKv("event_room_no", liveRoomNo)
                                        .putKv("event_text_label", remindBtnText)
                                        .withEventPosition(position)
                        )
                    }

                    override fun onTabDeselectedWithValue(remindBtnText: String, liveRoomNo: String, position: Int) {
                        SAStat.trackExpose(
                                currentPageUrl,
                                "e_69202102251336",
                                SAStat.EventMore.build().putKv("event_room_no", liveRoomNo)
                                        .putKv("event_text_label", remindBtnText)
                                        .withEventPosition(position)
                        )
                    }
                }
                val liveInfoAdapter = VenueLiveInfoAdapter(
                        auctionEntranceViewModel,
                        LiveRoomClickHandler(liveRoomInfos, this, auctionEntranceViewModel, context, result),
                        tabActionListener
                )
                result.add(liveInfoAdapter)
                viewPosition += 1
                iView.entranceOnScrollListener?.setVisibilityChangeItemPosition(viewPosition)
                // Kept so that refreshLiveInfo, markLiveInfoDirty and refreshLiveInfoAt can rebind
                // this row later.
                this.liveInfoAdapter = liveInfoAdapter

                // The expand row is added only for more than two rooms: three rooms add it, two do
                // not.
                if (liveRoomInfos.size > 2) {
                    result.add(VenueLiveInfoExpandAdapter(auctionEntranceViewModel, this))
                }
            }
        }

        // 公告
        val articleAnnouncement = entrance.announcement
        // An announcement adds its adapter plus a 10-high white divider. Both of its callbacks
        // only report SAStat events.
        if (!articleAnnouncement.isNullOrEmpty()) {
            result.add(EntranceAnnouncementAdapter(articleAnnouncement, object : ScreenCallback {
                override fun onScreenClick() {
                    SAStat.trackExpose(currentPageUrl, "e_69202104271050", null)
                }

                override fun onScreenReset() {
                    SAStat.trackClick(currentPageUrl, "e_69202104271051", null)
                }
            }))
            result.add(createDividerAdapter(10f, R.color.white))
        }

        // 横幅
        val banners = entrance.banners
        // Banners report an exposure per position, and a click with the media and target URLs.
        if (!banners.isNullOrEmpty()) {
            val callback: FilterChangeCallback = object : FilterChangeCallback {
                override fun onCountChanged(position: Int) {
                    SAStat.trackExpose(currentPageUrl, "e_2021090110453938",
                            SAStat.EventMore.build().withEventPosition(position))
                }

                override fun onFilterChanged(position: Int, mediaUrl: String?, targetUrl: String?) {
                    SAStat.trackClick(
                            currentPageUrl,
                            "e_2021090110470130",
                            SAStat.EventMore.build().withEventPosition(position)
                                    .putKv("event_media_url", mediaUrl)
                                    .putKv("event_target_url", targetUrl)
                    )
                }
            }
            result.add(
                    VenueBannerAdapter(
                            banners,
                            lifecycleOwner,
                            callback
                    )
            )
            result.add(createDividerAdapter(12f, R.color.white))
        }

        // 资源位
        val resourceAdapter = AdResourceAdapter()
        resourceAdapter.setData(insertAd)
        result.add(resourceAdapter)

        addArticleSection(context, entrance, result, showImmediately)
        return result
    }

    /**
     * 判断是否有筛选条件且商品列表不超过一屏高度
     *
     * @param spuList 商品列表
     */
    private fun hasScreenOrFilter(spuList: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>): Boolean {
        // Filters count as active when screenNum is positive or any category filter value is set.
        // For example, screenNum 0 with null categoryFilterValues gives false whatever the lot
        // heights.
        val hasScreen = auctionEntranceViewModel.screenNum > 0
                || (auctionEntranceViewModel.categoryFilterValues?.size ?: 0) > 0
        return hasScreen && fitsInDisplay(spuList)
    }

    /**
     * 滚动到筛选区域
     */
    private fun scrollToScreenPosition(topTabsPosition: Int) {
        // Passes the item count as the first argument of the view's onScrolledBy and 0 as the
        // second.
        iView.onScrolledBy(topTabsPosition, 0)
    }


    private fun addArticleSection(
        context: Context,
        entrance: AuctionVenueBaseInfoVM,
        result: MutableList<DelegateAdapter.Adapter<*>>,
        showImmediately: Boolean
    ) {
        // The leading divider uses the defaults of createDividerAdapter: height 10 and
        // color_f5f5f5.
        if (entrance.isShowArticle) {
            result.add(createDividerAdapter())
            addArticleItems(context, entrance, result, showImmediately)
        }
    }

    /**
     * Selecting a room opens its pageLink. Clearing a position toggles that room's reminder, going
     * through login first when needed. The items list passed in is not kept.
     */
    private class LiveRoomClickHandler(val liveRoomInfos: List<Api_NodeAUCTIONCLIENT_LiveRoomInfo>,
                                       val presenter: VenueEntrancePresenter,
                                       val model: AuctionEntranceViewModel,
                                       val context: Context,
                                       items: List<DelegateAdapter.Adapter<*>>) : PositionCallback {
        override fun onPositionSelected(itemPosition: Int) {
            // 跳转直播间
            Navigator.newRequest(liveRoomInfos[itemPosition].pageLink).navigate(context)
        }

        override fun onPositionCleared(position: Int) {
            // When the user is logged out, the toggle runs only after a successful login; a
            // cancelled login does nothing.
            if (!AppSession.getInstance().isLoggedIn()) {
                LoginNavigator.login(context, null, object : LoginCallbackHolder.LoginListener {
                    override fun onResult(isLogin: Boolean) {
                        if (isLogin) {
                            presenter.handleRemindToggle(context, position, model)
                        }
                    }
                })
            } else {
                presenter.handleRemindToggle(context, position, model)
            }
        }

    }

    /**
     * Checks notification permission first. Without permission, it shows a dialog whose confirm
     * button opens the system settings. With permission, it reads the room fresh from the model
     * and calls cancel when a reminder is set, or add when none is set. Each callback flips
     * isSetRemind only when the server returns true.
     */
    private fun handleRemindToggle(context: Context, position: Int, model: AuctionEntranceViewModel) {
        if (NotifyPermissionUtils.isNotificationEnabled(context)) {
            val entranceVM = model.auctionVenueBaseInfoVM ?: return
            val liveRoomInfos = entranceVM.liveRoomInfos ?: return

            // A null entry in the room list is skipped without a request.
            val info = liveRoomInfos[position] ?: return

            // 已经在提醒列表，那么就取消提醒
            if (info.isSetRemind) {
                // 取消提醒
                EntranceFacade.cancelLiveVideoNotify(info.liveRoomNo, RemindOnSuccessCallback(info, model, position))
            } else {
                EntranceFacade.addLiveVideoNotify(info.liveRoomNo, RemindOffSuccessCallback(info, model, position))
            }
        } else {
            // The dialog is shown only when the context is a BaseActivity; otherwise nothing is
            // shown.
            val activity = context as? BaseActivity
            activity?.showDialog("", "您现在无法收到新消息通知。请在“设置-通知-示例商城”中设置“允许通知”",
                            "立即开启", PermissionSettingsClickListener(context), "取消", null)
        }
    }


    /**
     * 刷新直播间信息
     */
    fun markLiveInfoDirty(auctionEntranceViewModel: AuctionEntranceViewModel) {
        // Only marks the live info adapter dirty, and only when the venue has a room list; no
        // rebind is started here.
        val entrance = auctionEntranceViewModel.auctionVenueBaseInfoVM ?: return
        if (entrance.liveRoomInfos != null) {
            liveInfoAdapter?.setStateDirty(true)
        }
    }

    /**
     * All dividers come from here. Height and color default to 10 and color_f5f5f5, and the
     * remaining DividerVM arguments are fixed.
     */
    private fun createDividerAdapter(
            height: Float = 10f,
            color: Int = R.color.color_f5f5f5
    ): DelegateAdapter.Adapter<*> {
        return VDividerAdapter(DividerVM(height, color, 0f, 0f, 0f, 0f, 3))
    }

    /**
     * Inflates the venue header with no parent, so the root gets VirtualLayoutManager.LayoutParams
     * at full width and wrap height. It wraps the header in a single-view adapter, and the
     * returned list holds exactly that one adapter.
     */
    private fun buildVenueTopItems(context: Context,
                                   entrance: AuctionVenueBaseInfoVM
    ): MutableList<DelegateAdapter.Adapter<*>> {
        val list: MutableList<DelegateAdapter.Adapter<*>> = mutableListOf()
        val topBinding = YitAuctionItemAuctionVenueTopBinding.inflate(LayoutInflater.from(context), null, false)
        topBinding.root.layoutParams = VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        topBinding.data = EntranceTopVM(entrance)
        // The commission block shows when either ratio is non-zero. Equal ratios give one value,
        // for example 5.0 gives "5%". Different ratios give a range, for example 2.5 and 8.0 give
        // "2.5%-8%", because "0.##" drops trailing zeros.
        if (entrance.minCommissionRatio != 0.0 || entrance.maxCommissionRatio != 0.0) {
            topBinding.clFourOfThree.visibility = View.VISIBLE
            if (entrance.minCommissionRatio == entrance.maxCommissionRatio) {
                topBinding.tvFourTitle.text = NumberFormatUtils.formatWithPattern(entrance.minCommissionRatio, "0.##") + "%"
            } else {
                topBinding.tvFourTitle.text = NumberFormatUtils.formatWithPattern(entrance.minCommissionRatio, "0.##") + "%-" + NumberFormatUtils.formatWithPattern(entrance.maxCommissionRatio, "0.##") + "%"
            }
        } else {
            topBinding.clFourOfThree.visibility = View.GONE
        }
        // The click listener is attached even when the block is GONE.
        topBinding.clFourOfThree.setOnClickListener(VenueTopClickHandler(topBinding))
        ViewUtils2.setTypefaceAvenir(topBinding.tvOneTitle)
        ViewUtils2.setTypefaceAvenir(topBinding.tvTwoTitle)
        ViewUtils2.setTypefaceAvenir(topBinding.tvThreeTitle)
        ViewUtils2.setTypefaceAvenir(topBinding.tvFourTitle)

        val topAdapter = DelegateAdapter.simpleAdapter(topBinding.root)
        list.add(topAdapter)
        return list
    }

    private class VenueTopClickHandler(val topBinding: YitAuctionItemAuctionVenueTopBinding) : View.OnClickListener {

        /**
         * Shows an explanation popup 284dp wide below the commission block. It is focusable and
         * outside-touchable, and it has a background drawable so outside taps reach it.
         */
        override fun onClick(v: View) {
            val width = DensityUtils.dipToPx(284f)
            val view = LayoutInflater.from(topBinding.root.context).inflate(R.layout.yit_auction_view_auction_pop, null, false)
            val pw = PopupWindow(view)
            pw.width = width
            pw.height = ViewGroup.LayoutParams.WRAP_CONTENT
            pw.setBackgroundDrawable(BitmapDrawable()) // 点击外部可主动消失
            pw.isFocusable = true
            pw.isTouchable = true // 设置点击事件响应
            pw.isOutsideTouchable = true // 任意点击消失
            // The interceptor dismisses the popup and consumes the touch on ACTION_OUTSIDE or
            // ACTION_DOWN, so a tap inside the popup closes it too.
            pw.setTouchInterceptor(PopupTouchDismissListener(pw))

            // The popup's left edge goes to the anchor's left plus x, so its right edge lands 10dp
            // left of the anchor's right edge. With a 100dp anchor, x = -284 + 90 = -194dp, and
            // the popup sits 7dp below the anchor.
            val x = -width + (topBinding.clFourOfThree.width - DensityUtils.dipToPx(10f))
            pw.showAsDropDown(topBinding.clFourOfThree, x, DensityUtils.dipToPx(7f))
        }

        class PopupTouchDismissListener(val pw: PopupWindow?): View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return if (event.action == MotionEvent.ACTION_OUTSIDE || event.action == MotionEvent.ACTION_DOWN) {
                    pw?.dismiss()
                    true
                } else {
                    false
                }
            }
        }

    }

    /**
     * Builds the live state adapter followed by a 10-high white divider, and replaces the stored
     * liveStateAdapter with the new one.
     */
    private fun buildLiveStateItems(entrance: AuctionVenueBaseInfoVM): MutableList<DelegateAdapter.Adapter<*>> {
        val list: MutableList<DelegateAdapter.Adapter<*>> = mutableListOf()
        val liveStateAdapter = AucSyncEntranceLiveStateAdapter(entrance, iView)
        list.add(liveStateAdapter)
        list.add(createDividerAdapter(10f, R.color.white))
        this.liveStateAdapter = liveStateAdapter
        return list
    }


    /**
     * 同步底部栏的提醒状态并刷新直播状态栏
     */
    fun onBottomBarChanged(detailsBottomBarData: AuctionBottomBar.BottomBarData) {
        // Copies the bottom bar's reminder flag into the venue model held by the adapter, then
        // rebinds its first item with payload 1.
        liveStateAdapter?.auctionVenueBaseInfoVM?.setActivityRemind = detailsBottomBarData.hasReminders
        liveStateAdapter?.notifyItemChanged(0, 1)
    }

    /**
     * Partial rebind of the live info row, carrying the affected tab position in a PositionHolder.
     * Nothing happens when the venue has no room list.
     */
    fun refreshLiveInfoAt(position: Int) {
        val entrance = auctionEntranceViewModel.auctionVenueBaseInfoVM ?: return

        if (entrance.liveRoomInfos != null) {
            liveInfoAdapter?.notifyItemChanged(0, PositionHolder(position))
        }
    }

    /**
     * Returns an empty list for PREDICTING, and null when spuInfo or its list is null. The
     * countdown cache is updated before that null check. auctionTopItemCount depends on
     * refreshVenueItems having filled baseItems first.
     */
    fun buildItems(context: Context, baseInfo: AuctionVenueBaseInfoVM?, spuInfo: AuctionVenueSpuInfoVM?, activityId: Int, activityState: String?, getTrackCurrentIndex: Int): List<DelegateAdapter.Adapter<*>>? {
        if ("PREDICTING" == activityState) return listOf()

        updateSpuListCache(spuInfo)
        refreshCount++

        spuInfo ?: return null

        val spuList = spuInfo.allSpuBaseInfos ?: return null

        baseItems?.let {
            if (!StringUtils.isEmpty(it)) {
                auctionTopItemCount = countItems(it)
            }
        }

        val items = mutableListOf<DelegateAdapter.Adapter<*>>()
        items.add(createDividerAdapter())
        // Counts the leading divider. If baseItems count 6 and come just before these items, the
        // divider sits at 6 and the scroll target becomes 7.
        auctionTopItemCount += 1

        // The sort/screen bar and the "view next" row are built only for the screen auction way.
        val isShowScreen =
            AuctionStatus.isScreenAuctionWay(baseInfo?.auctionWay)
        val showOutScreenVMS =
            auctionEntranceViewModel.firstShowOutAuctionVenueScreenVMs ?: emptyList()
        if (isShowScreen) {
            items.add(createDividerAdapter(5f, R.color.white))

            val sortScreenAdapter = VenueSortScreenAdapter(showOutScreenVMS,
                auctionEntranceViewModel.showScreenPopupWindowEntry, auctionEntranceViewModel,
                object : VenueSortScreenCallback {
                    override fun onScreenClicked() {
                        // Each bar button forwards its own page index to the view.
                        iView.onPageSelected(3)
                    }

                    override fun onCategoryClicked() {
                        iView.onPageSelected(2)
                    }

                    override fun onSortClicked() {
                        iView.onPageSelected(1)
                    }

                    override fun onSearchClicked() {
                        // Search first scrolls the list to the screen area, then opens the search
                        // page with the activity id.
                        scrollToScreenPosition(auctionTopItemCount)
                        val postcard = Navigator.newRequest("https://h5app.example/auction/searchPre")
                        postcard.withInt("activityId", activityId)
                        postcard.navigate(context)
                    }
                },
                object : ScreenItemCallback {
                    // Tapping a show-out screen item reloads the lots; the selection itself is
                    // read from the view model.
                    override fun onScreenItemTapped(auctionVenueScreenVM: AuctionVenueScreenVM) {
                        loadVenueSpuInfo()
                    }
                },
                object : ScreenItemTrackCallback {
                    override fun onScreenItemExposed(auctionVenueScreenVM: AuctionVenueScreenVM) {
                        SAStat.trackClick(currentPageUrl,
                                "e_2021072717104072",
                                SAStat.EventMore.build("event_tag_type", auctionVenueScreenVM.screenData.showName))
                    }

                    override fun onScreenItemTracked(auctionVenueScreenVM: AuctionVenueScreenVM) {
                        SAStat.trackExpose(
                            currentPageUrl,
                            "e_2021072717014860",
                            SAStat.EventMore.build("event_tag_type", auctionVenueScreenVM.screenData.showName))
                    }
                },
                    object: VenueSortScreenTrackCallback {
                        override fun onCategoryTracked() {
                            SAStat.trackClick(
                                currentPageUrl,
                                "e_2021112519454626", null
                            )
                        }

                        override fun onSearchTracked() {
                            SAStat.trackClick(
                                currentPageUrl,
                                "e_2021112519351916", null
                            )
                        }

                        override fun onExposed() {
                            SAStat.trackExpose(
                                currentPageUrl,
                                "e_2021112519343650", null
                            )
                        }

                    })
            this.sortScreenAdapter = sortScreenAdapter
            items.add(sortScreenAdapter)
        }

        // The biding flag is recomputed from the same list that the product adapter receives next.
        updateBidingState(spuList)
        addProductItem(spuList, items, activityId, isShowScreen)

        val hasFilters = hasScreenOrFilter(spuList)
        // The empty-state adapter gets the lot count, the filter state and the tracking index. Its
        // dismiss clears the view model's list cache, then rebinds the bar and reloads the lots.
        val emptySpuAdapter = VenueEmptySpuItemsAdapter(spuList.size, hasFilters, getTrackCurrentIndex,
            object : DismissCallback {
                override fun onDismissed() {
                    auctionEntranceViewModel.cancelListCache()
                    refreshScreen()
                }
            })
        this.emptySpuAdapter = emptySpuAdapter
        items.add(emptySpuAdapter)

        if (isShowScreen) {
            val isNextScreenAvailable = isNextScreenAvailable(spuList, showOutScreenVMS)
            val viewNextAdapter =
                VenueViewNextItemsAdapter(isNextScreenAvailable) {
                    val list =
                        auctionEntranceViewModel.firstShowOutAuctionVenueScreenVMs ?: emptyList()

                    // Moves the selection to the next show-out item. With A, B, C and B selected,
                    // selectIndex is 1, all items are cleared and C is selected. With nothing
                    // selected, selectIndex is -1 and A is selected.
                    val selectIndex = list.indexOfFirst { it.selected }

                    list.forEachIndexed { index, o ->
                        o.selected = false
                    }

                    list[selectIndex + 1].selected = true
                    auctionEntranceViewModel.lastClickSelectAuctionVenueScreenVM =
                        list[selectIndex + 1]
                    // Uses the field set by the sort bar block above, since the local val declared
                    // there is out of scope here.
                    sortScreenAdapter?.notifyItemChanged(0, "PAYLOAD_UPDATE_SHOW_OUT_SCREEN")
                    loadVenueSpuInfo()
                }
            this.viewNextAdapter = viewNextAdapter
            items.add(viewNextAdapter)
        }
        items.add(createDividerAdapter(20f, R.color.white))

        // Kept for callers; only reached when the method gets past its early returns.
        auctionItemAdapters = items

        return items
    }

    /**
     * True only when the filter-empty state is off, there is more than one show-out item, exactly
     * one is selected and it is not the last. With 3 items, selected index 1 gives true, index 2
     * gives false, and two selected items give false.
     */
    private fun isNextScreenAvailable(
        spuList: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>,
        showOutScreenVMS: List<AuctionVenueScreenVM>
    ): Boolean {
        val hasFilters = hasScreenOrFilter(spuList)
        var isNextScreenAvailable = false
        if (!hasFilters && showOutScreenVMS.size > 1) {
            val screenList = showOutScreenVMS.filter { it.selected } // 已选中的筛选项
            if (screenList.size == 1) {
                val selectIndex = showOutScreenVMS.indexOfFirst { it.selected }
                isNextScreenAvailable = selectIndex < showOutScreenVMS.size - 1 // 选择项不在最后
            }

        }
        return isNextScreenAvailable
    }

    /**
     * Adds up the estimated height of each lot, with one height for finished lots and another for
     * the rest, and stops as soon as the sum passes the display height. For a 2000px display and
     * 600px rows, four lots reach 2400 and give false, while three give 1800 and give true. An
     * empty list gives true.
     */
    private fun fitsInDisplay(spuList: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>): Boolean {
        val displayHeight: Int = DisplayUtils.getDisplayHeight()
        var calcHeight = 0
        for (info in spuList) {
            // 已结束和未结束的拍品item高度不同
            calcHeight += if ("FINISHED" == info.auctionState) {
                EntranceProductItemAdapter.getFinishedAuctionItemHeight()
            } else {
                EntranceProductItemAdapter.getUnFinishedAuctionItemHeight()
            }
            // 大于当前可显示高度即可返回
            if (calcHeight > displayHeight) return false
        }
        // 全部商品可在一屏内显示
        return true
    }

    /**
     * A leading spacer is added when the first lot is a top sku. The product adapter receives the
     * shared countdown cache (non-null because buildItems called updateSpuListCache), the
     * notification and per-lot tracking listeners, a load-finished hook to the view and the screen
     * flag.
     */
    private fun addProductItem(spuList: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>, items: MutableList<DelegateAdapter.Adapter<*>>, activityId: Int, isShowScreen: Boolean) {
        if (spuList.isNotEmpty()) {
            val topSkuInfo = spuList[0]
            if (topSkuInfo.topSku) {
                items.add(createDividerAdapter(10f, R.color.white))
            }
        }
        val adapter = EntranceProductItemAdapter(
                spuList,
                listCache!!,
                object : AuctionNotificationView.NotificationButtonListener {
                    override fun onButtonClick(btnText: String) {
                        // 埋点
                        SAStat.trackExpose(currentPageUrl, "e_69202102251352",
                                SAStat.EventMore.build()
                                        .putKv("event_text_label", btnText))
                    }

                    override fun onButtonShow(btnText: String, isShown: Boolean) {
                        // 埋点
                        SAStat.trackClick(currentPageUrl, "e_69202102251353",
                                SAStat.EventMore.build()
                                        .putKv("event_text_label", btnText))
                    }
                },
                object : FilterListener {
                    override fun onFilterApplied(spuId: Int, spuName: String, position: Int) {
                        // Each spu id is reported only the first time, using clickedSpuIds as the
                        // record.
                        if (!clickedSpuIds.contains(spuId)) {
                            clickedSpuIds.add(spuId)
                            SAStat.trackExpose(currentPageUrl, "e_69202102251350",
                                    SAStat.EventMore.build().putKv(mapOf("event_spu_id" to spuId.toString(),
                                            "event_spu_name" to spuName))
                                            .withEventPosition(position))
                        }
                    }

                    override fun onFilterCleared(spuId: Int, spuName: String, position: Int) {
                        SAStat.trackClick(currentPageUrl, "e_69202102251351",
                                SAStat.EventMore.build().putKv(mapOf("event_spu_id" to spuId.toString(),
                                        "event_spu_name" to spuName))
                                        .withEventPosition(position))
                    }
                },
                { iView.onLoadFinished() },
                isShowScreen
        )
        productItemAdapter = adapter
        items.add(adapter)
    }

    /**
     * Deprecates the countdown but keeps the instance, so the next updateSpuListCache reloads it
     * instead of creating a new one.
     */
    fun releaseListCache() {
        listCache?.deprecate()
    }

    fun onDestroy() {

    }

    /**
     * Opens the system notification settings for the given context.
     */
    private class PermissionSettingsClickListener(private val context: Context) : View.OnClickListener {
        override fun onClick(v: View) {
            NotifyPermissionUtils.openNotificationSettings(context)
        }
    }

    /**
     * False when no sort/screen bar has been built.
     */
    fun isSortScreenShowing() = sortScreenAdapter?.isShowing() ?: false

    /**
     * Callback for cancelling a reminder. A true response clears isSetRemind and tells the model;
     * a false or null response reports the cancel as failed. A request failure is posted to the
     * model's failure LiveData.
     */
    private class RemindOnSuccessCallback(
            private val info: Api_NodeAUCTIONCLIENT_LiveRoomInfo,
            val model: AuctionEntranceViewModel,
            val position: Int
    ) : FacadeCallback<Api_BoolResp>() {
        override fun onSuccess(resp: Api_BoolResp?) {
            super.onSuccess(resp)
            if (resp != null && resp.value) {
                info.isSetRemind = false
                model.onRemindCancelled(position)
            } else {
                model.onRemindCancelFailed(position)
            }
        }

        override fun onFailed(simpleMsg: SimpleMsg) {
            super.onFailed(simpleMsg)
            model.toggleRemindLiveStateHttpFailedLD.setData(simpleMsg)
        }
    }

    /**
     * Callback for adding a reminder. A true response sets isSetRemind and tells the model; a
     * false or null response reports the add as failed. A request failure goes to the same failure
     * LiveData.
     */
    private class RemindOffSuccessCallback(
            private val info: Api_NodeAUCTIONCLIENT_LiveRoomInfo,
            val model: AuctionEntranceViewModel,
            val position: Int
    ) : FacadeCallback<Api_BoolResp>() {
        override fun onSuccess(resp: Api_BoolResp?) {
            super.onSuccess(resp)
            if (resp != null && resp.value) {
                info.isSetRemind = true
                model.onRemindAdded(position)
            } else  {
                model.onRemindAddFailed(position)
            }
        }

        override fun onFailed(simpleMsg: SimpleMsg) {
            super.onFailed(simpleMsg)
            model.toggleRemindLiveStateHttpFailedLD.setData(simpleMsg)
        }

    }

    /**
     * Page identifier sent with every SAStat event here. The listeners read it when an event
     * fires, so a value set after the items are built still applies.
     */
    var currentPageUrl: String = ""
}

/*
 * Builds the ordered list of vlayout DelegateAdapter sections for an auction lot detail page from
 * one AuctionDetailModel. buildAdapters clears and refills a shared list in a fixed order: an
 * optional status-bar spacer, then banner, lot switcher, status, title and price, then a
 * verification notice or a divider, then price extras, adviser, product description, the
 * bid-record block, extra info, rules, contact and disclaimer. Each add* helper either skips the
 * section when its data is missing, or looks up its adapter in mAdapterMap by a string key,
 * building it on the first pass and rebinding it on later ones. Along the way it writes header
 * scroll data and lift-tab positions into the fragment view model and records
 * articleModulePosition. The nested listener classes turn adapter callbacks into SAStat exposure
 * and click events.
 */
package com.dorsavex.auction.modules.details.helper

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.vlayout.DelegateAdapter
import com.dorsavex.auction.AuctionUtils
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionLayoutDetailKeyValueRichitemBinding
import com.dorsavex.auction.modules.details.adapter.AucLiveBidRecordListAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionContactYitiaoAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionDetailAdviserAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionDetailBidRecordLiftPlaceHolderAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionDetailBidRecordListAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionDetailExtraInfoAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionDetailRuleAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionDetailStatusAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionDetailUserVerifiedInfoAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionProductPriceAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionProductPriceExtraInfoAdapter
import com.dorsavex.auction.modules.details.adapter.AuctionProductSwitchAdapter
import com.dorsavex.auction.modules.details.adapter.BaseAuctionAdapter
import com.dorsavex.auction.modules.details.adapter.BidRecordFooterAdapter
import com.dorsavex.auction.modules.details.adapter.BidRecordTitleAdapter
import com.dorsavex.auction.modules.details.adapter.ContactYitListener
import com.dorsavex.auction.modules.details.adapter.DetailActionListener
import com.dorsavex.auction.modules.details.adapter.DetailLotItemInfoVM
import com.dorsavex.auction.modules.details.adapter.DetailSimpleAdapter
import com.dorsavex.auction.modules.details.adapter.DetailsRichAdapter
import com.dorsavex.auction.modules.details.adapter.PrimaryActionListener
import com.dorsavex.auction.modules.details.adapter.ProductExpandAdapter
import com.dorsavex.auction.modules.details.adapter.ProductImageAdapter
import com.dorsavex.auction.modules.details.adapter.ProductTitleAdapter
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.dorsavex.auction.modules.details.info.AuctionUserVerifiedInfo
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailActivityViewModel
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailFragmentViewModel
import com.dorsavex.auction.modules.details.widget.AuctionLiftTab
import com.dorsavex.auction.modules.details.widget.BottomBarListener
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_ContactYitInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute
import com.milania.common.adapter.divider.DividerVM
import com.milania.common.adapter.divider.VDividerAdapter
import com.milania.common.base.BaseActivity
import com.milania.common.utils.countItems
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.ListUtil
import com.milania.common.utils.SAStat
import com.milania.common.widgets.richtext.RichAdapter
import com.milania.utils.DisplayUtils
import org.jsoup.nodes.Element

/**
 * One instance keeps its adapter cache and list between calls to buildAdapters, so a second build
 * with a new model rebinds the cached adapters instead of creating new ones.
 */
class AuctionDetailAdapterBuilder {
    /**
     * 商品富文本所在的adapter的位置
     */
    var articleModulePosition = 0
        /**
         * Only buildAdapters writes this, once per build, before any description adapter is
         * appended.
         */
        private set
    /**
     * Cache of adapters keyed by fixed strings such as "price" or "bid_record_list". A helper that
     * finds its key here reuses that instance and only pushes new data into it, so state held
     * inside the adapter survives a rebuild.
     */
    val mAdapterMap: MutableMap<String, DelegateAdapter.Adapter<*>> = HashMap()
    /**
     * The list that buildAdapters fills and returns. The caller receives this same instance, so
     * the next call's clear() empties the list it got before.
     */
    private val adapters: MutableList<DelegateAdapter.Adapter<*>> = ArrayList()

    /**
     * headerHeight and actionBarHeight are used only to compute the offset of the bid-record tab.
     * statusBarHeight sizes the top spacer and shortens the header scroll range. The returned list
     * is the adapters field itself, not a copy.
     */
    fun buildAdapters(
        headerHeight: Int,
        statusBarHeight: Int,
        actionBarHeight: Int,
        activity: BaseActivity,
        auctionDetails: AuctionDetailModel,
        mViewModel: AuctionDetailFragmentViewModel,
        auctionDetailActivityViewModel: AuctionDetailActivityViewModel,
        expandMoreDetailsListener: ProductExpandAdapter.ExpandClickListener,
        countDownListener: BottomBarListener,
        onBidRecordRefreshListener: BidRecordTitleAdapter.BidRecordRefreshListener,
        bidRecordFooterListener: BidRecordFooterAdapter.BidRecordFooterListener,
    ): List<DelegateAdapter.Adapter<*>> {
        // The list is reused between builds, so it must be emptied first or every section would be
        // appended a second time.
        adapters.clear()

        //添加拍品 & 出价记录的tab
        val lotTabVMS: MutableList<AuctionLiftTab> = ArrayList()
        // The first lift tab points at the start of the page, with position 0 and both offsets 0.
        lotTabVMS.add(AuctionLiftTab(activity.getString(R.string.yit_auction_auction_product), 0, 0, 0))

        // The banner is three quarters of the display width, truncated to an integer. For example,
        // a 1080 px display gives 810, and 1081 px gives 810.75, which truncates to 810.
        val bannerWidth = (DisplayUtils.getDisplayWidth() * 0.75f).toInt()
        //添加header间距
        if (statusBarHeight > 0) {
            // The spacer's height is statusBarHeight converted from pixels to dp. It is added only
            // for a positive height, so with 0 the banner becomes the first adapter.
            adapters.add(
                VDividerAdapter(
                    DividerVM(
                        DisplayUtils.px2dp(statusBarHeight.toFloat()).toFloat(),
                        R.color.transparent, 0f, 0f, 0f, 0f, 3
                    )
                )
            )
        }
        //计算滚动的可量
        val headerCount = countItems(adapters)
        // headerCount is taken before the banner is added, so it covers only the spacer. For
        // example, bannerWidth 810 and statusBarHeight 72 give a scroll range of 738.
        mViewModel.detailHeaderScrollVM = DetailHeaderScrollVM(headerCount, bannerWidth - statusBarHeight)
        //拍品banner
        addBanner(activity, auctionDetails, bannerWidth, adapters, countDownListener)
        //拍品切换
        addProductSwitch(activity, auctionDetails, mViewModel, auctionDetailActivityViewModel, adapters)
        //添加拍品状态
        addStatus(auctionDetails, countDownListener, adapters)
        //拍品title
        addTitle(auctionDetails, adapters)
        //价格、抬价方式
        val userVerifiedInfo = auctionDetails.auctionUserVerifiedInfo
        // userVerifiedInfo is read before addPrice but used only after it, so the price section
        // always comes ahead of the verification block.
        addPrice(auctionDetails, adapters)
        //是否认证相关信息
        if (userVerifiedInfo != null && userVerifiedInfo.userVerifiedTip.length > 0) {
            // A non-empty tip adds the verification adapter. That helper appends straight to the
            // adapters field, which is why no list is passed to it.
            addUserVerifiedInfo(userVerifiedInfo, activity, mViewModel)
        } else {
            // Without a tip, a 0.5-high f2f2f2 hairline with a 15 left inset separates price from
            // the price extras instead.
            adapters.add(
                VDividerAdapter(
                    DividerVM(
                        0.5f, R.color.color_f2f2f2, 15f, 0f, 0f, 0f, 3
                    )
                )
            )
        }
        //起拍价、最小抬价等
        addPriceExtraInfo(auctionDetails, adapters)
        //专属顾问
        addAdviser(auctionDetails, activity, adapters)
        // A 10-high f5f5f5 band closes the price and adviser block. The same band is repeated
        // before and after the bid records.
        adapters.add(VDividerAdapter(DividerVM(10f, R.color.color_f5f5f5, 0f, 0f, 0f, 0f, 3)))

        //产品详情
        articleModulePosition = countItems(adapters)
        // The attribute, description and expand adapters are all added only when productDesc has
        // text. addProductAttributes has no other caller.
        if (!TextUtils.isEmpty(auctionDetails.productDesc)) {
            addProductAttributes(auctionDetails, activity, adapters)
            // addProductExpand only returns the cached or new adapter without appending it, so it
            // is added here, after the description content.
            val adapter = addProductExpand(auctionDetails, expandMoreDetailsListener)
            adapters.add(adapter)
        }

        //出价记录之前的divider
        adapters.add(VDividerAdapter(DividerVM(10f, R.color.color_f5f5f5, 0f, 0f, 0f, 0f, 3)))
        //出价记录之前的占位
        adapters.add(AuctionDetailBidRecordLiftPlaceHolderAdapter())
        // Both tab offsets are the sum of the two bar heights. For example, an actionBarHeight of
        // 56 and a headerHeight of 44 give 100.
        val position: Int = actionBarHeight + headerHeight
        // The tab index is countItems of the list minus one, measured right after the placeholder
        // is appended and before the bid-record title. It therefore marks the last counted
        // position so far, where the bid-record area begins.
        lotTabVMS.add(
            AuctionLiftTab(
                activity.getString(R.string.yit_auction_details_bid_record_without_total_count), countItems(
                    adapters
                ) - 1,
                position,
                position
            )
        )
        // The view model receives exactly two tabs, the lot tab and the bid-record tab, before any
        // bid-record adapter is built.
        mViewModel.detailLiftTabVMS = lotTabVMS

        //出价记录title
        addBidRecordTitle(onBidRecordRefreshListener, activity, auctionDetails, adapters)
        //出价记录列表
        addBidRecordList(auctionDetails, adapters)
        //出价记录底部
        addBidRecordFooter(auctionDetails, bidRecordFooterListener, activity, adapters)

        //出价记录之后的divider
        adapters.add(VDividerAdapter(DividerVM(10f, R.color.color_f5f5f5, 0f, 0f, 0f, 0f, 3)))

        //专场额外信息
        addExtraInfo(activity, auctionDetails, adapters)
        //竞拍规则
        addAuctionRule(auctionDetails, activity, mViewModel, adapters)
        //联系易挑客服
        addContactYitiao(auctionDetails, activity, adapters)
        //免责声明
        addDisclaimer(auctionDetails, activity, adapters)
        // Every section has now been appended. Sections whose data was missing were simply
        // skipped, so positions after them shift.
        return adapters
    }

    /**
     * When both fields are empty nothing is appended. Otherwise the cached title adapter is
     * rebound and appended.
     */
    private fun addTitle(auctionDetails: AuctionDetailModel, list: MutableList<DelegateAdapter.Adapter<*>>) {
        if (auctionDetails.productName.isNullOrEmpty().not() || auctionDetails.spuDesc.isNullOrEmpty().not()) {
            // The title shows when either productName or spuDesc is non-empty, though only productName and
            // tagText are bound.
            var titleAdapter = mAdapterMap["title"] as ProductTitleAdapter?
            if (titleAdapter == null) {
                titleAdapter = ProductTitleAdapter()
                mAdapterMap["title"] = titleAdapter
            }
            titleAdapter.bind(auctionDetails.productName, auctionDetails.tagText)
            titleAdapter.setSpmCollective(auctionDetails.spmCollective)
            list.add(titleAdapter)
        }
    }


    /**
     * Nothing is appended when contactYitInfo is null. An adapter found under
     * KEY_ADAPTER_COUNSELOR only has its info replaced. A new one is given a
     * CounselorEventListener built around the current activity and model.
     */
    private fun addAdviser(
        auctionDetails: AuctionDetailModel,
        activity: BaseActivity,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        val contactYitInfo = auctionDetails.contactYitInfo
        if (contactYitInfo != null) {
            var adviserAdapter = mAdapterMap["KEY_ADAPTER_COUNSELOR"] as AuctionDetailAdviserAdapter?
            if (adviserAdapter == null) {
                adviserAdapter = AuctionDetailAdviserAdapter(
                    contactYitInfo,
                    CounselorEventListener(activity, auctionDetails)
                )
            } else {
                adviserAdapter.setContactYitiaoInfo(contactYitInfo)
            }
            list.add(adviserAdapter)
        }
    }

    /**
     * The footer appears only when itemGroups exists, its groups are non-empty and count exceeds
     * currentSize. For example, count 25 with currentSize 10 shows it, while 10 with 10 omits it.
     */
    private fun addBidRecordFooter(
        auctionDetails: AuctionDetailModel,
        listener: BidRecordFooterAdapter.BidRecordFooterListener,
        activity: BaseActivity,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        val bidRecordWrapper = auctionDetails.itemGroups
        if (bidRecordWrapper != null) {
            if (ListUtil.isNotEmpty(bidRecordWrapper.groups)) {
                val total = bidRecordWrapper.count
                val currentCount = bidRecordWrapper.currentSize
                if (total > currentCount) {
                    var mFooterAdapter = mAdapterMap["bid_record_footer"] as BidRecordFooterAdapter?
                    if (mFooterAdapter == null) {
                        mFooterAdapter =
                            BidRecordFooterAdapter()
                        // The listener and analysis callback are set only when the footer is first
                        // created. Later builds keep the listener and the model captured at that
                        // time and only update counts and spm.
                        mFooterAdapter.setBidRecordFooterListener(listener)
                        mFooterAdapter.bidRecordFooterViewAnalysisCallback =
                            BidRecordFooterViewListener(activity, auctionDetails)
                        mAdapterMap["bid_record_footer"] = mFooterAdapter
                    }
                    val itemGroups = auctionDetails.itemGroups
                    // itemGroups is the same object that was checked for null above, so both
                    // numbers come from the checked wrapper.
                    mFooterAdapter.updateCount(itemGroups.count, itemGroups.currentSize)
                    mFooterAdapter.setSpmCollective(auctionDetails.spmCollective)
                    list.add(mFooterAdapter)
                }
            }
        }
    }

    /**
     * The price section has no condition and is appended on every build. A cached adapter is
     * rebound to the new model.
     */
    private fun addPrice(auctionDetails: AuctionDetailModel, list: MutableList<DelegateAdapter.Adapter<*>>) {
        var auctionProductPriceAdapter =
            mAdapterMap["price"] as AuctionProductPriceAdapter?
        if (auctionProductPriceAdapter == null) {
            auctionProductPriceAdapter = AuctionProductPriceAdapter(auctionDetails)
            mAdapterMap["price"] = auctionProductPriceAdapter
        } else {
            auctionProductPriceAdapter.setAuctionDetails(auctionDetails)
        }
        auctionProductPriceAdapter.setSpmCollective(auctionDetails.spmCollective)
        list.add(auctionProductPriceAdapter)
    }

    /**
     * The price extras section is always appended, created with the model once and rebound on
     * later builds.
     */
    private fun addPriceExtraInfo(
        auctionDetails: AuctionDetailModel,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        var auctionProductPriceExtraInfoAdapter =
            mAdapterMap["price_extra_info"] as AuctionProductPriceExtraInfoAdapter?
        if (auctionProductPriceExtraInfoAdapter == null) {
            auctionProductPriceExtraInfoAdapter =
                AuctionProductPriceExtraInfoAdapter(
                    auctionDetails
                )
            mAdapterMap["price_extra_info"] = auctionProductPriceExtraInfoAdapter
        } else {
            auctionProductPriceExtraInfoAdapter.setAuctionDetails(auctionDetails)
        }
        auctionProductPriceExtraInfoAdapter.setSpmCollective(auctionDetails.spmCollective)
        list.add(auctionProductPriceExtraInfoAdapter)
    }

    /**
     * An exposure event carrying the view model's spuId is sent on every build in which the tip is
     * non-empty, not only the first. The adapter goes into the adapters field, so this is
     * meaningful only while buildAdapters is filling it.
     */
    private fun addUserVerifiedInfo(
        userVerifiedInfo: AuctionUserVerifiedInfo,
        activity: BaseActivity,
        viewModel: AuctionDetailFragmentViewModel,
    ) {
        SAStat.trackExposure(
            activity, "e_2022060217490776", SAStat.EventMore.build(
                "event_spu_id", viewModel.spuId.toString()
            )
        )
        var adapter = mAdapterMap["user_verified_info"] as AuctionDetailUserVerifiedInfoAdapter?
        if (adapter == null) {
            adapter = AuctionDetailUserVerifiedInfoAdapter(
                userVerifiedInfo,
                UserVerifiedInfoEventListener(activity, viewModel)
            )
            mAdapterMap["user_verified_info"] = adapter
        } else {
            adapter.setUserVerifiedInfo(userVerifiedInfo)
        }
        adapters.add(adapter)
    }

    /**
     * Always appended. A cached adapter gets both the activity's current page URL and the new
     * model, since either can change between builds.
     */
    private fun addExtraInfo(
        activity: BaseActivity,
        auctionDetails: AuctionDetailModel,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        var extraInfoAdapter =
            mAdapterMap["extra_info"] as AuctionDetailExtraInfoAdapter?
        if (extraInfoAdapter == null) {
            extraInfoAdapter = AuctionDetailExtraInfoAdapter(
                activity.currentPageUrl,
                auctionDetails
            )
            mAdapterMap["extra_info"] = extraInfoAdapter
        } else {
            extraInfoAdapter.setCurrentPageUrl(activity.currentPageUrl)
            extraInfoAdapter.setAuctionDetails(auctionDetails)
        }
        list.add(extraInfoAdapter)
    }

    /**
     * Shows a lot switcher. Each lot becomes a DetailLotItemInfoVM that is selected when its skuId
     * equals the view model's currentSkuId.
     */
    private fun addProductSwitch(
        activity: BaseActivity,
        auctionDetails: AuctionDetailModel,
        model: AuctionDetailFragmentViewModel,
        activityViewModel: AuctionDetailActivityViewModel,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        val lotItemInfos: List<Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo> =
            auctionDetails.lotItemInfos?.toList() ?: emptyList()
        val mCurrentSkuId: Int = model.currentSkuId
        //非降级状态且有多个拍品时显示
        val isDowngrade = auctionDetails.auctionActivityInfo?.isPlainHeader() ?: false
        // It needs at least two lots. For example, three lots with currentSkuId 102 give three
        // VMs, and only the one with skuId 102 is selected. If no skuId matches, none is selected.
        if (isDowngrade.not() && lotItemInfos.size > 1) {
            val lotItemInfoVMS: MutableList<DetailLotItemInfoVM> = ArrayList(lotItemInfos.size)
            for (lotItemInfo in lotItemInfos) {
                lotItemInfoVMS.add(
                    DetailLotItemInfoVM(
                        lotItemInfo, lotItemInfo.skuId == mCurrentSkuId
                    )
                )
            }
            var tabDetailAdapter = mAdapterMap["product_switch"] as AuctionProductSwitchAdapter?
            if (tabDetailAdapter == null) {
                tabDetailAdapter = AuctionProductSwitchAdapter(
                    activity.currentPageUrl,
                    lotItemInfoVMS, activityViewModel
                )
                mAdapterMap["product_switch"] = tabDetailAdapter
            } else {
                tabDetailAdapter.setCurrentPageUrl(activity.currentPageUrl)
                tabDetailAdapter.setLotItemInfoVMs(lotItemInfoVMS)
                tabDetailAdapter.setAuctionDetailActivityViewModel(activityViewModel)
            }
            list.add(tabDetailAdapter)
        }
    }

    private fun addAuctionRule(
        auctionDetails: AuctionDetailModel,
        activity: BaseActivity,
        model: AuctionDetailFragmentViewModel,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        // TextUtils.isEmpty is true for null as well as "", so a lot without an id gets no rule
        // section.
        if (TextUtils.isEmpty(auctionDetails.lotId)) {
            return
        }
        var ruleAdapter = mAdapterMap["auction_rule"] as AuctionDetailRuleAdapter?
        if (ruleAdapter == null) {
            ruleAdapter = AuctionDetailRuleAdapter()
            // The analysis callback and the exposure event are set up only when the adapter is
            // first created. A rebuild therefore does not report the exposure again.
            ruleAdapter.setAuctionDetailRuleAnalysisCallback(
                AuctionRuleEventListener(
                    activity,
                    model
                )
            )
            SAStat.trackExposure(
                activity,
                "e_69202102251372",
                AuctionDetailModel.buildSpuEventMore(auctionDetails)
            )
            mAdapterMap["auction_rule"] = ruleAdapter
        }
        // The whole model is handed to the adapter on every build, so the rules shown follow the
        // latest data.
        ruleAdapter.data = auctionDetails
        ruleAdapter.setSpmCollective(auctionDetails.spmCollective)
        list.add(ruleAdapter)
    }

    private fun addBidRecordList(
        auctionDetails: AuctionDetailModel,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        // The adapter type is chosen only on the first build: the live adapter when auctionWay is
        // a live auction way, otherwise the standard one. Later builds reuse that instance
        // whatever auctionWay says then.
        var recordListAdapter = mAdapterMap["bid_record_list"] as BaseAuctionAdapter?
        if (recordListAdapter == null) {
            val detailHeader = auctionDetails.auctionActivityInfo
            recordListAdapter =
                if (detailHeader != null && AuctionUtils.isLiveAuctionWay(detailHeader.auctionWay)) AucLiveBidRecordListAdapter() else AuctionDetailBidRecordListAdapter()
            mAdapterMap["bid_record_list"] = recordListAdapter
        }
        // The two adapter types share no declared setter here, so each branch casts to its own
        // type before binding the same data.
        if (recordListAdapter is AuctionDetailBidRecordListAdapter) {
            recordListAdapter.setDataEvenEmpty(auctionDetails.itemGroups)
            recordListAdapter.setSpmCollective(auctionDetails.spmCollective)
        } else if (recordListAdapter is AucLiveBidRecordListAdapter) {
            recordListAdapter.setDataEvenEmpty(auctionDetails.itemGroups)
            recordListAdapter.setSpmCollective(auctionDetails.spmCollective)
        }
        // The list adapter is appended on every build, even when there are no groups.
        list.add(recordListAdapter)
    }

    private fun addBidRecordTitle(
        listener: BidRecordTitleAdapter.BidRecordRefreshListener,
        activity: BaseActivity,
        auctionDetails: AuctionDetailModel,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        // The refresh listener and the exposure event are attached only when the title adapter is
        // first created.
        var bidRecordTitleAdapter = mAdapterMap["bid_record_title"] as BidRecordTitleAdapter?
        if (bidRecordTitleAdapter == null) {
            bidRecordTitleAdapter = BidRecordTitleAdapter()
            bidRecordTitleAdapter.setOnBidRecordRefreshListener(listener)
            SAStat.trackExposure(
                activity,
                "e_69202102251368",
                AuctionDetailModel.buildSpuEventMore(auctionDetails)
            )
            mAdapterMap["bid_record_title"] = bidRecordTitleAdapter
        }
        val itemGroups = auctionDetails.itemGroups
        // The title is bound to the total bid count, or 0 when itemGroups is null.
        bidRecordTitleAdapter.data = itemGroups?.count ?: 0
        bidRecordTitleAdapter.setSpmCollective(auctionDetails.spmCollective)
        list.add(bidRecordTitleAdapter)
    }

    /**
     * Appends the description section. When the lot has attributes, it first adds a heading and a
     * vertical block of name and value rows. It then always adds a second heading and the
     * rich-text adapter holding productDesc parsed into jsoup Elements.
     */
    private fun addProductAttributes(
        auctionDetails: AuctionDetailModel,
        context: Context,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        val productAttributes: List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute> =
            auctionDetails.productAttributes?.toList() ?: emptyList()
        if (productAttributes.isNotEmpty()) {
            //标题
            val itemTitle = LayoutInflater.from(context)
                .inflate(R.layout.yit_auction_item_details_simple_text_view, null, false)
            // Each heading is a freshly inflated view passed to DetailSimpleAdapter. Its lambda
            // only sets the fixed text.
            list.add(DetailSimpleAdapter(itemTitle) { v ->
                val textView = v.findViewById<TextView>(R.id.tv_simple_view)
                textView?.text = "拍品详情"
            })
            // This container has 15 dp side margins and stacks one row per attribute vertically.
            val titleLayout = LinearLayout(context)
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(DensityUtils.dipToPx(15f), 0, DensityUtils.dipToPx(15f), 0)
            titleLayout.layoutParams = layoutParams
            titleLayout.orientation = LinearLayout.VERTICAL
            list.add(DetailSimpleAdapter(titleLayout) { v ->
                if (v is LinearLayout) {
                    // The container is emptied first, so running the lambda again yields one row
                    // per attribute instead of piling up rows.
                    v.removeAllViews()
                    for (item in productAttributes) {
                        val binding = YitAuctionLayoutDetailKeyValueRichitemBinding.inflate(
                            LayoutInflater.from(context), titleLayout, false
                        ).apply { root.setPadding(0, DensityUtils.dipToPx(4f), 0, 0) }
                        // The name is followed by a full-width colon, and the value goes in the
                        // second TextView.
                        binding.tvAttributeKey.text = item.name + "："
                        binding.tvAttributeValue.text = item.value
                        v.addView(binding.root)
                    }
                }

            })
        }
        //详情
        var detailsAdapter = mAdapterMap["details"] as DetailsRichAdapter?
        if (detailsAdapter == null) {
            detailsAdapter = DetailsRichAdapter()
            mAdapterMap["details"] = detailsAdapter
        }
        //标题
        val itemTitle = LayoutInflater.from(context)
            .inflate(R.layout.yit_auction_item_details_simple_text_view, null, false)
        list.add(DetailSimpleAdapter(itemTitle) { v ->
            val textView = v.findViewById<TextView>(R.id.tv_simple_view)
            textView?.text = "拍品说明"
        })
        // The converted elements are copied into a new list before being passed to setData.
        val datas: MutableList<Element> = java.util.ArrayList()
        val destructionDocuments: MutableList<Element> =
            detailsAdapter.convertStrToDetails(auctionDetails.productDesc)
        datas.addAll(destructionDocuments)
        detailsAdapter.setData(datas)
        list.add(detailsAdapter)
    }

    /**
     * Returns the expand adapter without appending it. The expand listener is attached only when
     * the adapter is first created, while spm is refreshed on every call.
     */
    private fun addProductExpand(
        auctionDetails: AuctionDetailModel,
        listener: ProductExpandAdapter.ExpandClickListener,
    ): ProductExpandAdapter {
        var productExpandAdapter = mAdapterMap["details_EXPAND"] as ProductExpandAdapter?
        if (productExpandAdapter == null) {
            productExpandAdapter = ProductExpandAdapter()
            productExpandAdapter.setExpandMoreDetailsListener(listener)
            mAdapterMap["details_EXPAND"] = productExpandAdapter
        }
        productExpandAdapter.setSpmCollective(auctionDetails.spmCollective)
        return productExpandAdapter
    }

    private fun addStatus(
        auctionDetails: AuctionDetailModel,
        listener: BottomBarListener,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        //是否显示降级
        val isDowngrade = auctionDetails.auctionActivityInfo?.isPlainHeader() ?: false
        // A plain-header lot shows no status section.
        if (isDowngrade) {
            return
        }
        //是否显示已结束 -- 不显示
        if (auctionDetails.bidState == "FINISHED") {
            return
        }
        var statusAdapter = mAdapterMap["status"] as AuctionDetailStatusAdapter?
        if (statusAdapter == null) {
            statusAdapter = AuctionDetailStatusAdapter(auctionDetails, listener)
            mAdapterMap["status"] = statusAdapter
        } else {
            // Both the model and the countdown listener are replaced on a cached adapter, so the
            // listener from the latest build is the one in use.
            statusAdapter.setAuctionDetail(auctionDetails)
            statusAdapter.setAuctionDetailStatusCountDownListener(listener)
        }
        list.add(statusAdapter)
    }

    private fun addContactYitiao(
        auctionDetails: AuctionDetailModel,
        activity: BaseActivity,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        // Shown only when contactInfoVM is not empty. A cached adapter is reused through the elvis
        // operator, otherwise a new one is built with a ContactYitiaoEventListener.
        if (!auctionDetails.contactInfoVM.isEmpty()) {
            val yitiaoAdapter: AuctionContactYitiaoAdapter =
                mAdapterMap["auction_contact_yitiao"] as AuctionContactYitiaoAdapter? ?: AuctionContactYitiaoAdapter(
                    ContactYitiaoEventListener(
                        activity
                    )
                )
            yitiaoAdapter.setAuctionContactYitiaoVM(auctionDetails.contactInfoVM)
            list.add(yitiaoAdapter)
        }
    }

    private fun addDisclaimer(
        auctionDetails: AuctionDetailModel,
        activity: BaseActivity,
        list: MutableList<DelegateAdapter.Adapter<*>>,
    ) {
        // The disclaimer appears only when serverContent has text. It is shown with 15dp side and 20dp
        // top/bottom padding on a light background.
        if (!TextUtils.isEmpty(auctionDetails.serverContent)) {
            var richAdapter = mAdapterMap["disclaimer"] as RichAdapter?
            if (richAdapter == null) {
                richAdapter = RichAdapter()
                mAdapterMap["disclaimer"] = richAdapter
            }
            // Both sizes are converted from dp to pixels, and they are reapplied on every build,
            // as is the background colour.
            val sideSpace = DisplayUtils.dpToPx(15f)
            val topBottomSpace = DisplayUtils.dpToPx(20f)
            richAdapter.setPadding(sideSpace, topBottomSpace, sideSpace, topBottomSpace)
            // The disclaimer content is replaced without notifying, which leaves refreshing to the
            // adapter's later use in the list.
            richAdapter.setContentWithoutNotify(auctionDetails.serverContent)
            richAdapter.setBgColor(ContextCompat.getColor(activity, R.color.color_f9f9f9))
            list.add(richAdapter)
        }
    }

    private fun addBanner(
        activity: BaseActivity,
        auctionDetails: AuctionDetailModel,
        bannerWidth: Int,
        list: MutableList<DelegateAdapter.Adapter<*>>,
        listener: BottomBarListener,
    ) {
        // The banner has no condition and is appended on every build. It is created once and then
        // rebound each time.
        var imageAdapter: ProductImageAdapter? = mAdapterMap["banner"] as ProductImageAdapter?
        if (imageAdapter == null) {
            imageAdapter = ProductImageAdapter()
            mAdapterMap["banner"] = imageAdapter
        }
        // bindData receives the page URL, the fixed "1" argument, the computed bannerWidth,
        // deposit tips, rules, the whole model and the countdown listener.
        imageAdapter.bindData(
            activity.currentPageUrl,
            "1", bannerWidth,
            auctionDetails.depositTips, auctionDetails.auctionRules, auctionDetails, listener
        )
        imageAdapter.setSpmCollective(auctionDetails.spmCollective)
        list.add(imageAdapter)
    }

    /**
     * 用户认证的事件listener
     */
    class UserVerifiedInfoEventListener(
        private val activity: BaseActivity,
        private val model: AuctionDetailFragmentViewModel,
    ) : DetailActionListener {
        /**
         * All three actions read spuId from the view model at call time. The first two report
         * clicks, and the third reports an exposure.
         */
        override fun onFirstAction() {
            SAStat.trackClick(
                activity, "e_2022060217514970", SAStat.EventMore.build(
                    "event_spu_id", model.spuId.toString()
                )
            )
        }

        override fun onSecondAction() {
            SAStat.trackClick(
                activity, "e_2022060217500258", SAStat.EventMore.build(
                    "event_spu_id", model.spuId.toString()
                )
            )
        }

        override fun onThirdAction() {
            SAStat.trackExposure(
                activity, "e_2022060217504605", SAStat.EventMore.build(
                    "event_spu_id", model.spuId.toString()
                )
            )
        }
    }

    /**
     * The primary action reports an exposure with no extra properties. The secondary action
     * reports a click with a null property set.
     */
    class ContactYitiaoEventListener(private val activity: BaseActivity) : PrimaryActionListener {
        override fun onPrimaryAction() {
            SAStat.trackExposure(activity, "e_69202104271058")
        }

        override fun onSecondaryAction() {
            SAStat.trackClick(activity, "e_69202104271059", null)
        }
    }

    /**
     * 出价记录底部埋点
     */
    private class BidRecordFooterViewListener(
        private val activity: BaseActivity,
        private val auctionDetails: AuctionDetailModel,
    ) : BidRecordFooterAdapter.BidRecordFooterViewCallback {
        /**
         * A footer click is reported as an exposure, using the model captured when this listener
         * was created.
         */
        override fun onBidRecordFooterClicked() {
            SAStat.trackExposure(
                activity,
                "e_69202102251370",
                AuctionDetailModel.buildSpuEventMore(auctionDetails)
            )
        }
    }

    /**
     * 专属顾问
     */
    class CounselorEventListener(
        private val activity: BaseActivity,
        private val auctionDetails: AuctionDetailModel,
    ) : ContactYitListener {
        /**
         * The event carries the counselor's contactYitTitle and bdName together with the spuId of
         * the model captured at construction.
         */
        private fun buildCounselorEvent(counselor: Api_NodeAUCTIONCLIENT_ContactYitInfo): SAStat.EventMore {
            return SAStat.EventMore.build().putKv("event_media_type", counselor.contactYitTitle)
                .putKv("event_spu_id", auctionDetails.spuId.toString())
                .putKv("event_text_label", counselor.bdName)
        }

        /**
         * Selecting a counselor reports an exposure with the properties built above.
         */
        override fun onContactYitSelected(counselor: Api_NodeAUCTIONCLIENT_ContactYitInfo) {
            SAStat.trackExposure(
                activity,
                "e_2021122118453081",
                buildCounselorEvent(counselor)
            )
        }

        /**
         * Copying a counselor's contact reports a click with the same properties as selection.
         */
        override fun onContactYitCopied(counselor: Api_NodeAUCTIONCLIENT_ContactYitInfo) {
            SAStat.trackClick(
                activity,
                "e_2021122118464488",
                buildCounselorEvent(counselor)
            )
        }
    }

    /**
     * 竞拍规则的事件listener
     */
    private class AuctionRuleEventListener(
        private val activity: BaseActivity,
        private val model: AuctionDetailFragmentViewModel,
    ) : AuctionDetailRuleAdapter.AuctionRuleAnalysisCallback {
        /**
         * The view model's auctionDetails is read when the callback runs, so the event uses
         * whatever model is current then.
         */
        override fun onRuleAnalysis() {
            SAStat.trackClick(
                activity,
                "e_69202102251373",
                AuctionDetailModel.buildSpuEventMore(model.auctionDetails)
            )
        }
    }

    companion object
}

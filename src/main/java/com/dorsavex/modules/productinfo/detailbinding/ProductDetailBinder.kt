/*
 * Builds the product detail page from a server-defined module list and then fills those modules
 * with product data. addModules walks productsGroup in order, creates one widget for each known
 * moduleId, appends it to the container and keeps it in a nullable field. bindProductDetail later
 * reads the response, binds only the fields that were created and sends ProductSaStats events,
 * many of them only when the bound view is visible. bindViews must run before bindProductDetail,
 * which reads two lateinit views. selectDetailEntity, countZero and selectedEntity are the state
 * handed to the spec selector on each spec click.
 */
package com.dorsavex.modules.productinfo.detailbinding

import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetProductDetailV2Response
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_NewOrderGiftInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PointMultipleInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail
import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity
import com.dorsavex.modules.productinfo.detail.fullgift.DoublePointSheetActivity
import com.dorsavex.modules.productinfo.detail.fullgift.FullGiftV2SheetActivity
import com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity
import com.dorsavex.modules.productinfo.dialog.ProductSaStats
import com.dorsavex.modules.productinfo.fragment.NewFullGiftDialogFragment
import com.dorsavex.modules.productinfo.fragment.WarmUpDialogFragment
import com.dorsavex.modules.productinfo.widget.notify.TipCallback
import com.dorsavex.modules.productinfo.widget.notify.WarmUpCallback
import com.milania.resource.ResourceCallback
import com.milania.resource.widgets.YitAdLayout
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ArtisanInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ImBasicInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ListModuleStyleInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ListModulrObj
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_OptionImageInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductActivityInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_RelatedTopicsList
import com.dorsavex.mobile.app.client.util.EnvConfig
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.detail.ProductDetailHelper
import com.dorsavex.modules.productinfo.detail.viewmodel.ProductDetailsVM
import com.dorsavex.modules.productinfo.detailselect.entity.ProductDetailSelectEntity
import com.dorsavex.modules.productinfo.detailselect.entity.SelectOptionResultEntity
import com.dorsavex.modules.productinfo.entity.ActivityInfoEntity
import com.dorsavex.modules.productinfo.warmup.ProductDetailState
import com.dorsavex.modules.productinfo.warmup.ProductDetailWarmUpLayerEntity
import com.dorsavex.modules.productinfo.widget.AboutYitView
import com.dorsavex.modules.productinfo.widget.ActivityEntryView
import com.dorsavex.modules.productinfo.widget.AreaLimitView
import com.dorsavex.modules.productinfo.widget.BrandBView
import com.dorsavex.modules.productinfo.widget.BrandThemeView
import com.dorsavex.modules.productinfo.widget.BrandView
import com.dorsavex.modules.productinfo.widget.CombinationView
import com.dorsavex.modules.productinfo.widget.CountDownBView
import com.dorsavex.modules.productinfo.widget.CountDownView
import com.dorsavex.modules.productinfo.widget.CouponView
import com.dorsavex.modules.productinfo.widget.DeliveryView
import com.dorsavex.modules.productinfo.widget.DividerView
import com.dorsavex.modules.productinfo.widget.EvaluateBView
import com.dorsavex.modules.productinfo.widget.EvaluateView
import com.dorsavex.modules.productinfo.widget.FullGiftView
import com.dorsavex.modules.productinfo.widget.LogisticsLCostBView
import com.dorsavex.modules.productinfo.widget.LogisticsLCostView
import com.dorsavex.modules.productinfo.widget.NewFullGiftView
import com.dorsavex.modules.productinfo.widget.OfflineHintView
import com.dorsavex.modules.productinfo.widget.PlatformServiceBView
import com.dorsavex.modules.productinfo.widget.PlatformServiceView
import com.dorsavex.modules.productinfo.widget.ProductNewWarmUpView
import com.dorsavex.modules.productinfo.widget.ProductPreSale
import com.dorsavex.modules.productinfo.widget.ProductPreSaleSchedule
import com.dorsavex.modules.productinfo.widget.ProductPriceBView
import com.dorsavex.modules.productinfo.widget.ProductPriceView
import com.dorsavex.modules.productinfo.widget.ProductResourceBannerView
import com.dorsavex.modules.productinfo.widget.ProductTitleBView
import com.dorsavex.modules.productinfo.widget.ProductTitleView
import com.dorsavex.modules.productinfo.widget.ProductVipView
import com.dorsavex.modules.productinfo.widget.PromotionView
import com.dorsavex.modules.productinfo.widget.RefundMoreView
import com.dorsavex.modules.productinfo.widget.RefundRuleView
import com.dorsavex.modules.productinfo.widget.SeaBuyNeedKnowView
import com.dorsavex.modules.productinfo.widget.SelSpecItemBView
import com.dorsavex.modules.productinfo.widget.SelSpecItemView
import com.dorsavex.modules.productinfo.widget.ShopView
import com.dorsavex.modules.productinfo.widget.SimilarInSellOutView
import com.dorsavex.modules.productinfo.widget.SimilarItemView
import com.dorsavex.modules.productinfo.widget.SimilarProductMultiView
import com.dorsavex.modules.productinfo.widget.SimilarProductSimpleView
import com.dorsavex.modules.productinfo.widget.StockSkusView
import com.dorsavex.modules.productinfo.widget.SupplierView
import com.dorsavex.modules.productinfo.widget.TopicView
import com.dorsavex.modules.productinfo.widget.TrendView
import com.dorsavex.modules.productinfo.widget.TrialCommentBView
import com.dorsavex.modules.productinfo.widget.TrialCommentView
import com.dorsavex.modules.productinfo.widget.VipTrialView
import com.dorsavex.modules.productinfo.widget.WorkManInfoView
import com.milania.common.modules.address.CityInfo
import com.milania.common.utils.ListUtil
import com.milania.common.utils.SAStat
import com.milania.common.widgets.LoginGuideView
import com.milania.resource.ResourceManager
import com.milania.resource.widgets.MaterialSelectListener
import com.milania.resource.widgets.ResourceBannerView
import com.milania.utils.DisplayUtils
import com.milania.utils.GsonUtil
import com.milania.utils.StringUtils

/**
 * 绑定逻辑
 */
class ProductDetailBinder(private val presenter: ProductDetailHelper) {

    /**
     * A nested class, so it cannot reach presenter; on click it opens the double-point sheet with
     * the info it was built with, then reports the click to the Sensors auto-tracker.
     */
    class DoublePointClickListener(
        private val info: Api_NodePRODUCT_PointMultipleInfo,
        private val activity: ProductDetailsActivity
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            DoublePointSheetActivity.start(activity, info)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * An inner class, so it reads presenter.productInfo when clicked, not when built; event code
     * 60 equals the moduleId whose case creates newFullGiftView, and the event is sent before the
     * sheet opens.
     */
    inner class NewOrderGiftClickListener(
        private val info: Api_NodePRODUCT_NewOrderGiftInfo,
        private val activity: ProductDetailsActivity
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            ProductSaStats.sendProductEvent(activity, presenter.productInfo, 60, 3)
            FullGiftV2SheetActivity.start(activity, info, presenter.productInfo)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Created only inside the giftInformation branch of bindProductDetail; on click the gift
     * information is serialized to a JSON string and passed to NewFullGiftDialogFragment, shown
     * under the tag fullGiftDialog.
     */
    inner class FullGiftClickListener(
        private val detail: Api_NodePRODUCT_ProductDetail,
        private val activity: ProductDetailsActivity
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // The non-null assertion throws a NullPointerException if the held detail's
            // giftInformation is null at click time.
            val giftInformation = detail.giftInformation!!
            NewFullGiftDialogFragment.newInstance(giftInformation.serialize().toString())
                .show(activity.supportFragmentManager, "fullGiftDialog")
            ProductSaStats.sendProductEvent(activity, presenter.productInfo, 26, 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Sends event 33 with an extra spu_sales entry only for a non-empty ticket title: title A
     * gives spu_sales=A, an empty title sends no extra map.
     */
    inner class SpuSalesClickListener(
        private val spu: String,
        private val activity: ProductDetailsActivity
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (spu.isNotEmpty()) {
                ProductSaStats.sendProductEvent(
                    activity, presenter.productInfo, 33, 1,
                    mapOf(Pair("spu_sales", spu))
                )
            } else {
                ProductSaStats.sendProductEvent(activity, presenter.productInfo, 33, 1)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * A nested class, so its events use the response passed in rather than presenter.productInfo.
     */
    class WarmUpClickListener(
        private val detail: Api_NodePRODUCT_ProductDetail,
        private val activity: ProductDetailsActivity,
        private val response: Api_NodePRODUCT_GetProductDetailV2Response
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val activityNoticeInfo = detail.activityNoticeInfo
            // Without a notice layer no dialog opens and no 56 event is sent; the click still
            // reaches the auto-tracker.
            if (activityNoticeInfo != null && activityNoticeInfo.layer != null) {
                val fragment = WarmUpDialogFragment()
                fragment.setProductWarmUpDialogCallback(object : TipCallback {
                    // Reports the notify button text under event_is_follow, and an empty string
                    // when that text is null.
                    override fun onMessage(notifyBtnText: String?) {
                        ProductSaStats.sendProductEvent(
                            activity, response, 56, 3,
                            mapOf("event_is_follow" to notifyBtnText.orEmpty())
                        )
                    }
                })
                fragment.show(activity.supportFragmentManager, null)
                ProductSaStats.sendProductEvent(activity, response, 56, 2)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Maps the warm-up view's two answers onto event 56: positive sends last code 1, negative
     * sends 0.
     */
    class WarmUpCallbackAdapter(
        private val activity: ProductDetailsActivity,
        private val response: Api_NodePRODUCT_GetProductDetailV2Response
    ) : WarmUpCallback {
        override fun onPositive() {
            ProductSaStats.sendProductEvent(activity, response, 56, 1)
        }

        override fun onNegative() {
            ProductSaStats.sendProductEvent(activity, response, 56, 0)
        }
    }

    /**
     * Appends the ad layout to the end of the group as it stands when the resource arrives. If
     * that happens after addModules has left its loop, the ad follows every module instead of
     * sitting at the slot of module 16.
     */
    inner class AdLoader(private val activity: ProductDetailsActivity, private val group: ViewGroup) :
        ResourceCallback {
        override fun onResourceLoaded(entity: Api_URDM_ResourceContentEntity) {
            val adView = YitAdLayout(activity)
            adView.setAdViewListener(AdListener())
            adView.setAdCreativeInfoList(entity)
            group.addView(adView)
        }

        /**
         * Nested in AdLoader, which is itself inner, so it reaches both the loader's activity and
         * the binder's presenter; exposure sends 16 with 0 and a click sends 16 with 1.
         */
        internal inner class AdListener : YitAdLayout.AdViewListener() {
            override fun onAdExposed(position: Int, entity: Api_URDM_MaterialContentEntity) {
                ProductSaStats.sendProductEvent(activity, presenter.productInfo, 16, 0)
            }

            override fun onAdClicked(entity: Api_URDM_MaterialContentEntity) {
                ProductSaStats.sendProductEvent(activity, presenter.productInfo, 16, 1)
            }
        }
    }

    /**
     * Each module view field stays null until addModules meets the matching moduleId;
     * bindProductDetail and the helpers call these views through safe calls, so an absent module
     * is skipped.
     */
    var productPreSale: ProductPreSale? = null
    var productPreSaleSchedule: ProductPreSaleSchedule? = null
    var countDownBView: CountDownBView? = null
    var productPriceBView: ProductPriceBView? = null
    var trialCommentBView: TrialCommentBView? = null
    var evaluateBView: EvaluateBView? = null
    var similarProductMultiView: SimilarProductMultiView? = null
    var similarProductSimpleView: SimilarProductSimpleView? = null
    var brandBView: BrandBView? = null
    var selSpecItemBView: SelSpecItemBView? = null
    var platformServiceBView: PlatformServiceBView? = null
    var logisticsLCostBView: LogisticsLCostBView? = null
    var productTitleBView: ProductTitleBView? = null
    var productNewWarmUpView: ProductNewWarmUpView? = null
    var productVipView: ProductVipView? = null
    var topicView: TopicView? = null
    var shopView: ShopView? = null
    var activityEntryView: ActivityEntryView? = null
    var trendView: TrendView? = null
    var deliveryView: DeliveryView? = null
    /**
     * When both are present, module 60's single view gets two binds in bindProductDetail: first
     * the order gift rule, then the point-multiple info.
     */
    var newFullGiftView: NewFullGiftView? = null

    /**
     * Set from activityInfo.numZero in bindProductDetail. The spec click listener reads this
     * property at click time, so it passes the latest value, not the value from when the listener
     * was made.
     */
    var countZero = 0
    /**
     * Taken from module 22's image in addModules and passed to vipTrialView for VIP trial
     * products; it stays empty when module 22 is absent.
     */
    var vipTrialImgUrl: String? = ""
    /**
     * Passed to logisticsLCostBView.bind, so it must be set before bindProductDetail runs to reach
     * the view.
     */
    var areaLimitListener: AreaLimitView.AreaLimitListener? = null
    /**
     * Passed unchanged to openSelectSpec; nothing in this class assigns it.
     */
    var selectedEntity: SelectOptionResultEntity? = null

    /**
     * These three calls forward to the B logistics view and do nothing when module 43 was not
     * created.
     */
    fun refreshLogistics(){
        logisticsLCostBView?.refresh()
    }
    fun pauseLogistics(){
        logisticsLCostBView?.pause()
    }
    fun resumeLogistics(){
        logisticsLCostBView?.resume()
    }



    /**
     * Cancels the timers of both countdown views; addModules calls this before new views replace
     * the references, while the old views are still reachable.
     */
    fun resetCountDowns(){
        countDownView?.cancelTimer()
        countDownBView?.cancelTimer()
    }

    /**
     * Unmarks each stored address entry before the chosen city is passed, so no entry keeps an
     * earlier selection.
     */
    fun setAddress(backCity: CityInfo) {
        if (!ListUtil.isEmpty(logisticsLCostBView?.addressItemEntityList)) {
            for (tmp in logisticsLCostBView!!.addressItemEntityList) {
                tmp.setSelect(false)
            }
        }
        logisticsLCostBView?.setAddress(backCity)
    }

    /**
     * One instance for the binder's whole life. bindProductDetail updates isOnlyStoreSell,
     * visibility and isShowStoreInfo on it, and every spec click passes this same object to
     * openSelectSpec.
     */
    val selectDetailEntity = ProductDetailSelectEntity()

    /**
     * Assigned in bindViews; reading it earlier throws UninitializedPropertyAccessException, and
     * bindProductDetail reads it for sold-out products.
     */
    lateinit var similarInSellOutView : SimilarInSellOutView
    /**
     * Must run before bindProductDetail, which reads both lateinit views it assigns.
     */
    fun bindViews(detailActivity: ProductDetailsActivity){
        similarInSellOutView = detailActivity.findViewById(R.id.similarSellOut)

        loginGuideView = detailActivity.findViewById(R.id.wgt_product_details_login)
    }

    lateinit var loginGuideView : LoginGuideView
    var productTitleView: ProductTitleView?= null
    var workManInfoView: WorkManInfoView? = null
    var logisticsLCostView: LogisticsLCostView? = null
    var refundMoreView: RefundMoreView? = null
    var refundRuleView: RefundRuleView? = null
    var seaBuyNeedKnowView: SeaBuyNeedKnowView? = null
    var couponView: CouponView? = null
    var brandView: BrandView? = null
    var supplierView: SupplierView? = null
    var similarItemView: SimilarItemView? = null
    var productPriceView: ProductPriceView? = null
    var promotionView: PromotionView? = null
    var evaluateView: EvaluateView? = null
    var selSpecItemView: SelSpecItemView? = null
    var countDownView: CountDownView? = null
    var vipTrialView: VipTrialView? = null
    var banerViewProduct: ResourceBannerView? = null
    var vipImportantCardAdLayout: ProductResourceBannerView? = null

    var fullGiftView: FullGiftView? = null

    var combinationView: CombinationView? = null
    var trialCommentView: TrialCommentView? = null

    var offlineHintView: OfflineHintView? = null
    var stockSkusView: StockSkusView? = null
    var brandThemeView: BrandThemeView? = null

    /**
     * Adds one DividerView per style entry, in list order; a null or empty list adds nothing.
     */
    private fun addDividers(group : ViewGroup, dividers : List<Api_NodePRODUCT_ListModuleStyleInfo>?){
        if (ListUtil.isEmpty(dividers)){
            return
        }

        for (dividerInfo in dividers!!){
            val dividerWgt = DividerView(group.context)
            dividerWgt.bind(dividerInfo)
            group.addView(dividerWgt)
        }
    }

    /**
     * Views are appended in productsGroup order, so the page follows the server list; a moduleId
     * with no case, such as 12, is ignored. The method only assigns fields and never clears them,
     * so a field from an earlier call stays set when the new list lacks that module.
     */
    fun addModules(
        detailActivity: ProductDetailsActivity,
        moduleContainer: ViewGroup,
        obj: Api_NodePRODUCT_ListModulrObj?,
        hideBrand: Boolean?,
        productInfo: Api_NodePRODUCT_GetProductDetailV2Response,
    ) {


        // When productsGroup is null or empty, nothing is added and the existing countdown timers
        // are not reset.
        if (ListUtil.isEmpty(obj?.productsGroup)){
            return
        }

        resetCountDowns()

        val infos = obj?.productsGroup!!
        for (tmp in infos) {
            // Most cases follow one pattern: create the widget, add it to the container, apply the
            // module style, then keep it in its field.
            when (tmp.moduleId) {
                //上分割线
                1 -> {
                    // Module 1 adds only divider views built from topStyles and keeps no
                    // reference.
                    addDividers(moduleContainer, tmp.topStyles)
                }
                //商品价格模块
                2 -> {
                    ProductPriceView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        productPriceView = it
                    }
                }
                //商品标题模块
                3->{
                    ProductTitleView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        productTitleView = it
                    }
                }
                //预售模块
                4->{

                    CountDownView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        countDownView = it
                    }
                }
                //商品物流配送模块
                5->{
                    LogisticsLCostView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        logisticsLCostView =it
                    }
                }
                //海淘须知
                6->{
                    SeaBuyNeedKnowView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        seaBuyNeedKnowView = it
                    }
                }

                //领券模块
                7->{
                    CouponView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        couponView = it
                    }
                }

                //促销模块
                8->{

                    PromotionView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        promotionView = it
                    }
                }

                //关于平台模块
                9->{
                    AboutYitView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                    }
                }

                //平台服务模块
                10->{
                    PlatformServiceView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                    }
                }
                //选择规格模块
                11->{
                    SelSpecItemView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        selSpecItemView = it
                    }
                }

                //品牌模块
                13->{
                    // With hideBrand true the loop continues and the brand module is skipped; null
                    // or false keeps it. The same check guards modules 23 and 38.
                    if (hideBrand == true) continue
                    BrandView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        brandView = it
                    }
                }

                //猜你喜欢模块
                14->{
                    SimilarItemView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        // Only this module gets an extra 15 dp bottom padding after its style is
                        // applied.
                        it.setPadding(0,0,0,DisplayUtils.dpToPx(15f))
                        similarItemView = it
                    }
                }

                //评论模块
                15->{
                    EvaluateView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        evaluateView = it
                    }
                }

                //广告
                16->{
                    // The ad comes through AdLoader with a fixed resource id. Nothing is added
                    // here, so the ad view is appended only when the callback runs.
                    ResourceManager.getInstance().getAd("190410000431", AdLoader(detailActivity, moduleContainer))
                }
                //资源位
                17->{

                    // The banner gets no module style; its material listener reports event 17 with
                    // presenter.productInfo read at selection time.
                    ResourceBannerView(detailActivity).also {
                        banerViewProduct = it
                        moduleContainer.addView(it)
                    }

                    banerViewProduct?.setResourceBannerItemOnClickListener(object : MaterialSelectListener {
                        override fun onMaterialSelected(entity: Api_URDM_MaterialContentEntity) {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,17,1)
                        }
                    })
                }
                //VIP 试用模块
                22->{
                    VipTrialView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        vipTrialView = it
                        vipTrialImgUrl = tmp.image
                    }
                }

                //店铺信息模块
                23->{
                    if (hideBrand == true) continue
                    SupplierView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.setUserOnClickListener(View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,23,1)

                        })
                        supplierView = it
                    }
                }


                26->{
                    FullGiftView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        fullGiftView = it
                    }
                }
                27->{
                    CombinationView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.setCombSaleUserOnClickListener(View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,27,2)
                        })
                        combinationView = it
                    }
                }
                28 ->{
                    TrialCommentView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        trialCommentView = it
                    }
                }
                29->{
                    OfflineHintView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        offlineHintView = it
                    }
                }
                30 ->{
                    StockSkusView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        stockSkusView = it
                    }
                }
                31->{
                    BrandThemeView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.setUserOnClickListener(View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,31,1)

                        })
                        brandThemeView = it
                    }
                }
                //定金可预约
                32->{
                    ProductPreSale(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        productPreSale = it
                    }
                }

                // fullRefundInfo picks the view. Without refund info a CountDownBView is added;
                // with it a ProductPriceBView is added, the same type module 34 creates.
                // productDetailInformation is read from the productInfo argument here, not from
                // presenter.
                33->{
                    //无全额退款时展示倒计时价格模块
                    if (productInfo.productDetailInformation.fullRefundInfo == null){
                        CountDownBView(detailActivity).also {
                            moduleContainer.addView(it)
                            it.setModuleStyle(tmp)
                            countDownBView = it
                        }
                    }else{
                        ProductPriceBView(detailActivity).also {
                            moduleContainer.addView(it)
                            it.setModuleStyle(tmp)
                            productPriceBView = it
                        }
                    }
                }
                //商品价格模块
                34->{
                    ProductPriceBView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        productPriceBView = it
                    }
                }

                //试用评价
                35->{
                    TrialCommentBView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        trialCommentBView = it
                    }
                }

                //商品评论
                36->{
                    EvaluateBView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.checkAllOnClickListener = View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,36,1)
                        }
                        evaluateBView = it
                    }
                }

                //推荐模块
                37->{
                    // Module 37 adds two views, a multi and a simple variant, both styled from the
                    // same module entry.
                    SimilarProductMultiView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        similarProductMultiView = it
                    }

                    SimilarProductSimpleView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        similarProductSimpleView = it
                    }
                }

                //品牌馆
                38->{
                    if (hideBrand == true) continue
                    BrandBView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        // Brand clicks, the more button, item clicks and item exposures each send
                        // event 38 with their own second code; the item callbacks add the position
                        // as a string.
                        it.brandBViewListener = object :BrandBView.BrandBViewListener{
                            override fun onBrandClick() {
                                ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,38,1)
                            }

                            override fun onBrandMoreClick() {
                                ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,38,0)
                            }

                            override fun onItemClick(position: Int) {
                                ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,38,2, mapOf("position" to position.toString()))

                            }

                            override fun onItemExpose(position: Int) {
                                ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,38,3, mapOf("position" to position.toString()))

                            }
                        }
                        brandBView = it
                    }
                }


                //选中的商品规格
                40->{
                    SelSpecItemBView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        selSpecItemBView = it
                    }
                }


                //平台保障
                41->{
                    PlatformServiceBView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.setUserOnClickListener(View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,41,0)
                        })
                        platformServiceBView = it
                    }
                }


                //物流信息
                43->{
                    LogisticsLCostBView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.setUserOnClickListener(View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,43,1)
                        })

                        logisticsLCostBView = it
                    }
                }
                //商品标题、品牌x信息、品牌信息
                44 ->{
                    ProductTitleBView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        productTitleBView = it
                    }
                }
                //会员模块
                46 ->{
                    ProductVipView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.setUserOnClickListener(View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,46,1)
                        })
                        it.setOpenVipBtnOnClickListener(View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,46,2)
                        })
                        productVipView = it
                    }
                }

                //话题基础模块
                47->{
                    TopicView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.topicItemClickListener = object : TopicView.TopicItemClickListener {
                            override fun onItemClick(
                                position: Int,
                                currentItem: Api_NodePRODUCT_RelatedTopicsList
                            ) {
                                currentItem?.let {item->
                                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,47,1, mapOf("id" to item.id.toString()))
                                }?:run {
                                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,47,1)
                                }
                            }

                            override fun onItemBind(
                                position: Int,
                                currentItem: Api_NodePRODUCT_RelatedTopicsList
                            ) {
                                currentItem?.let {item->
                                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,47,0, mapOf("id" to item.id.toString()))
                                }?:run {
                                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,47,0)
                                }
                            }
                        }
                        topicView = it
                    }
                }
                //预售进度条模块
                48->{
                    ProductPreSaleSchedule(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        productPreSaleSchedule = it
                    }
                }

                50->{
                    ShopView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.setShopViewListener(object :ShopView.ShopViewListener{
                            override fun onItemClick(position: Int) {
                                ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,50, 2, mapOf("position" to position.toString()))
                            }

                            override fun onMoreClick() {
                                ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,50, 0)
                            }

                            override fun onShopClick() {
                                ProductSaStats.sendProductEvent(detailActivity, presenter.productInfo, 50, 1)
                            }

                            override fun onMessageView() {
                                // Both message callbacks send through SAStat with buildEventMore,
                                // and send nothing when presenter holds no product detail.
                                presenter.productInfo?.productDetailInformation?.let { detail ->
                                    SAStat.trackExposure(detailActivity, "e_message_view", buildEventMore(detail))
                                }
                            }

                            override fun onItemExpose(position: Int) {
                                ProductSaStats.sendProductEvent(detailActivity, presenter.productInfo, 50, 3, mapOf("position" to position.toString()))
                            }

                            override fun onMessageClick() {
                                presenter.productInfo?.productDetailInformation?.let { detail ->
                                    SAStat.trackClick(detailActivity, "e_message_click", buildEventMore(detail))
                                }
                            }

                        })
                        shopView = it
                    }
                }
                51->{
                    ActivityEntryView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        it.setEntryUserOnClickListener(View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,51,1)
                        })
                        activityEntryView = it
                    }
                }
                52->{

                    // Inflates wgt_trend and casts its root to TrendView, so that layout's root
                    // must be a TrendView or a ClassCastException is thrown. The local name
                    // shadows the field, hence this.trendView; here the style is applied last,
                    // after the listener.
                    val trendView = View.inflate(detailActivity, R.layout.wgt_trend, null).also {
                        moduleContainer.addView(it)
                    } as TrendView
                    this.trendView = trendView
                    trendView.setUserOnClickListener(
                        View.OnClickListener {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,52,0)
                        }
                    )
                    trendView.setModuleStyle(tmp)
                }
                53->{
                    DeliveryView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        deliveryView = it
                    }
                }
                // 工匠信息
                55 -> {
                    WorkManInfoView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        workManInfoView = it
                    }
                }

                //活动预热
                56 -> {
                    ProductNewWarmUpView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        productNewWarmUpView = it
                    }
                }

                57 -> {
                    // Module 57 is added with no module style.
                    ProductResourceBannerView(detailActivity).also {
                        vipImportantCardAdLayout = it
                        moduleContainer.addView(vipImportantCardAdLayout)
                    }
                }

                //全额退款-退款更多
                58 -> {
                    RefundMoreView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        refundMoreView = it
                    }
                }

                //订单礼包
                60 -> {
                    // The field takes the value returned by also, which is the new view, instead
                    // of being set inside the block.
                    newFullGiftView = NewFullGiftView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)

                    }
                }
                //退货规则
                59 -> {
                    RefundRuleView(detailActivity).also {
                        moduleContainer.addView(it)
                        it.setModuleStyle(tmp)
                        refundRuleView = it
                    }
                }
            }

        }

    }

    /**
     * Adds event_spu_id only for a non-zero spuId and event_spu_name only for a non-empty name:
     * spuId 0 with a null name yields no pairs, and spuId 123 with an empty name yields only
     * event_spu_id=123.
     */
    private fun buildEventMore(detail: Api_NodePRODUCT_ProductDetail): SAStat.EventMore {
        val result = SAStat.EventMore.build()
        detail.spuId.also {
            if (it != 0) {
                result.putKv("event_spu_id", it.toString())
            }
        }
        detail.name.also {
            if (!it.isNullOrEmpty()) {
                result.putKv("event_spu_name", detail.name)
            }
        }
        return result
    }


    /**
     * Does nothing unless state and its productInfo are non-null. The views come from addModules,
     * so this should run after it; each created module is bound from its response field, and the
     * code sends many exposure events only when the bound view is visible.
     */
    fun bindProductDetail(detailActivity: ProductDetailsActivity, productId: Int, state: ProductDetailState?){

        state?.productInfo?.let {
            // Opens the spec selector with index 0; countZero and selectedEntity are read from the
            // properties when the click happens.
            val onSpecClickListener = View.OnClickListener {
                ProductDetailsActivity.openSelectSpec(detailActivity, 0, productId, countZero, selectDetailEntity, selectedEntity)
            }

            // The login guide is shown whenever userInformation exists, even with a blank guide
            // text; only the exposure event needs a non-blank text.
            if (it.userInformation != null){
                if (!StringUtils.isBlank(it.userInformation.newUserGuideDesc)) {
                    SAStat.trackExposure(detailActivity, "e_2021081015591200")
                }

                loginGuideView.setMSource("SOURCE_PRODUCT_DETAIL")
                loginGuideView.setMContent(it.userInformation.newUserGuideDesc)

                loginGuideView.show()
            }

            //店铺信息
            it.supplierInformation?.let {supplierInformation->
                val imBasicInfoBean: Api_NodePRODUCT_ImBasicInfo? = it.imBasicInfo
                // The conversation link is passed only when imBasicInfo marks a supplier agent;
                // otherwise an empty string is passed.
                supplierView?.bind(
                    supplierInformation,
                    it?.productDetailInformation?.shopGradeInformation,
                    if (imBasicInfoBean != null && imBasicInfoBean.isSupplierAgent) imBasicInfoBean.conversationLink else ""
                )

                // Event 23 is sent whenever supplier information exists, whether or not module 23
                // was created.
                ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,23,0)
            }

            // The view is only ever made visible here; for a product that is not an oversea trade,
            // its visibility stays as it was.
            if (presenter.isOverseaTrade) {
                seaBuyNeedKnowView?.visibility = View.VISIBLE
            }


            // All the binding that follows needs productDetailInformation; without it only the
            // login guide, supplier and oversea steps above run.
            it.productDetailInformation?.let {detailInfo->

                if (detailInfo.artisanInfo != null) {
                    val artisanInfo: Api_NodePRODUCT_ArtisanInfo = detailInfo.artisanInfo
                    // The artisan view is bound only when the title is non-empty.
                    if (!TextUtils.isEmpty(artisanInfo.title)) {
                        workManInfoView?.bind(
                            artisanInfo.avatar, artisanInfo.title,
                            artisanInfo.pageLink, detailInfo.spuId,
                            detailInfo.name, artisanInfo.userId
                        )
                    }
                }

                // These two values reach the spec selector inside selectDetailEntity.
                selectDetailEntity.isOnlyStoreSell = detailInfo.onlyStoreSell
                selectDetailEntity.visibility = detailInfo.visibility

                // The visibility is read before productPriceBView.bind further down in this
                // method, so it reflects the state left by the view's creation or by an earlier
                // bind.
                if (productPriceBView?.visibility == View.VISIBLE) {
                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,34,0)
                }


                // Runs only when at least one of the processing and warm-up activities exists.
                if (detailInfo.activityInformationV2 != null
                    &&(
                    detailInfo.activityInformationV2.processingActivity!=null
                    ||detailInfo.activityInformationV2.warmUpActivity!=null)
                ) {
                    if (countDownView != null) {
                        // Example: with processing null and warm-up set, isWarmUp is true and the
                        // warm-up activity is bound; with both set, the processing activity is
                        // used and isWarmUp is false.
                        val isPresale = detailInfo.presaleInformation != null
                        val isWarmUp = detailInfo.activityInformationV2.processingActivity == null
                        val api_nodePRODUCT_warmUpActivity =
                            if (detailInfo.activityInformationV2.processingActivity == null) {
                                detailInfo.activityInformationV2.warmUpActivity
                            } else {
                                detailInfo.activityInformationV2.processingActivity
                            }
                        countDownView?.bind(
                            isPresale,
                            isWarmUp,
                            productId,
                            api_nodePRODUCT_warmUpActivity,
                            null,
                            detailInfo.collectThumbInformation?.h5ActivityUrl
                        )
                    }
                }



                //预售模块
                productPreSale?.bind(detailInfo.priceInformation,detailInfo.activityInformationV2?.processingActivity)
                productPreSaleSchedule?.bind(detailInfo.priceInformation,detailInfo.activityInformationV2?.processingActivity,presenter.isOverseaTrade)

                // buildActivityInfo gets the processing activity and a flag for whether full
                // refund info exists.
                val activityInfo: ActivityInfoEntity? =
                    presenter.buildActivityInfo(
                        detailInfo.activityInformationV2?.processingActivity,
                        detailInfo.fullRefundInfo != null
                    )
                // 无抢购也无活动时传空串
                val activityInfoStr: String? = if (activityInfo != null) {
                    // The string is null only when buildActivityInfo returned null. Otherwise it
                    // is the whole entity as JSON when either flag is set. The same string goes to
                    // productPriceBView and to the ticket bind.
                    if (activityInfo.hasFlash || activityInfo.hasActivity) GsonUtil.toJson(activityInfo) else ""
                } else null
                if (activityInfo != null) {
                    // countZero changes only when activityInfo is non-null; otherwise the earlier
                    // value stays. The promotion view is bound only when there is a flash sale or
                    // an activity.
                    countZero = activityInfo.numZero
                    if (promotionView != null && (activityInfo.hasFlash || activityInfo.hasActivity)) {
                        promotionView?.bind(activityInfo)
                    }
                }

                // A null or empty coupon list leaves couponView unbound.
                if (detailInfo.couponInformationList != null) {
                    if (ListUtil.isNotEmpty(detailInfo.couponInformationList)) {
                        couponView?.bind(detailInfo.couponInformationList,productId)
                    }
                }

                // bindPrice runs before the visibility check below, so the ticket step follows
                // whatever visibility bindPrice leaves.
                countDownBView?.bindPrice(
                    detailInfo.priceInformation,
                    detailInfo.activityInformationV2?.processingActivity,
                    detailInfo.presaleInformation,
                    detailInfo,
                    presenter.isOverseaTrade
                )
                productPriceView?.bind(detailInfo)
                productPriceBView?.bind(
                    detailInfo,
                    productId,
                    activityInfoStr
                )

                // Tickets are bound only while the view is visible. The title read after
                // bindTickets feeds both the exposure event and the click listener: a non-empty
                // title adds spu_sales, an empty one adds nothing.
                if (countDownBView?.visibility == View.VISIBLE) {
                    countDownBView?.bindTickets(detailInfo, productId, activityInfoStr)
                    val ticketTitle: String = countDownBView?.ticketTitle?:""
                    if (ticketTitle.length > 0) {
                        ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,33,0, mapOf("spu_sales" to ticketTitle))
                    } else {
                        ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,33,0)
                    }
                    // The title is captured now; a later change in the view does not reach this
                    // listener.
                    countDownBView?.ticketReceiveOnClickListener = (
                        SpuSalesClickListener(
                            ticketTitle,
                            detailActivity
                        )
                    )
                }

                // The state's response goes in as the third argument; the warm-up listeners use it
                // for their events.
                bindActivityNotice( detailActivity,detailInfo,it)

                //付价多样性展示
                it.userInformation?.let {userInformation->
                    productPriceView?.bind(userInformation.persuadedBuyList)

                    // Event 46 here is sent with the state's response rather than
                    // presenter.productInfo.
                    if (productVipView != null) {
                        productVipView?.setData(userInformation.persuadedBuyInfoV2)
                        ProductSaStats.sendProductEvent(detailActivity,it,46,0)
                    }
                }

                detailInfo.serviceDescList?.let { platformServiceBView?.bind(it) }

                val storeInformation = detailInfo.storeInformation
                // When store info is shown, the entity flag is set and stock SKUs are bound with
                // the spec listener. Otherwise the flag is cleared, and the offline hint is bound
                // only if the entrance is flagged, its text followed by a space and >.
                if (storeInformation != null && storeInformation.isShowStoreInfo) {
                    selectDetailEntity.isShowStoreInfo = true
                    stockSkusView?.bind(detailInfo.storeInformation,productId,onSpecClickListener,presenter.hasSingleSku)
                } else {
                    selectDetailEntity.isShowStoreInfo = false
                    detailInfo.storeEntranceInfo?.let {
                        if (it.isShowStoreEntrance) {
                            offlineHintView?.bind(it.storeEntranceLinkUrl, it.storeTipsText + " >")
                        }
                    }
                }
                productTitleView?.bind(detailInfo.name, detailInfo.productDescribeText)

                productTitleBView?.let {
                    val name = detailInfo.name
                    val originalName = detailInfo.originalName
                    val productDescribeText = detailInfo.productDescribeText
                    val brandInformation1 = detailInfo.brandInformation
                    val brandImageUrl = brandInformation1?.brandBriefInformation?.brandImageUrl
                    val brandInfoText = brandInformation1?.brandInfoText
                    val brandId = brandInformation1?.brandBriefInformation?.brandId

                    productTitleBView?.bind(name, originalName, productDescribeText, brandImageUrl, brandInfoText, brandId)
                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,44,0)
                }


                // Spec binding needs options and noOption false; the B view also needs
                // presenter.hasNoMultiValueOptions to be false.
                if (!detailInfo.noOption && ListUtil.isNotEmpty(detailInfo.options)) {
                    selSpecItemView?.bindData(onSpecClickListener)
                    if (!presenter.hasNoMultiValueOptions) {
                        if (selSpecItemBView != null) {
                            val show: Api_NodePRODUCT_OptionImageInfo?
                            if (stockSkusView != null) {
                                // The option image is withheld only when a stock SKU view exists
                                // and store info is shown with store options; in every other case
                                // optionImageInfo is passed.
                                show = if (detailInfo.storeInformation != null
                                    && ListUtil.isNotEmpty(detailInfo.storeInformation.storeOptions)
                                    && detailInfo.storeInformation.isShowStoreInfo
                                ) {
                                    null
                                } else {
                                    detailInfo.optionImageInfo
                                }
                            } else {
                                show = detailInfo.optionImageInfo
                            }
                            selSpecItemBView?.bind(show,onSpecClickListener)
                        }

                    }
                }



                logisticsLCostView?.bind(detailInfo.logisticsInfoText)
                // The B view gets the address from userInformation, which may be null, and the
                // areaLimitListener set on this binder.
                logisticsLCostBView?.bind(
                    detailInfo.logisticsInfoV3,
                    it.userInformation?.addressInfo,
                    detailInfo.restrictionSaleInformation,
                    detailInfo.deliveryDelayInfo,
                    detailInfo.spuId ,
                    detailInfo.estimatedShipDays,
                    detailInfo.estimatedShipTime,
                    areaLimitListener
                )


                // Exposure 43 is checked after the bind, so it follows the visibility the bind
                // left.
                if (logisticsLCostBView?.visibility == View.VISIBLE) {
                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,43,0)
                }



                // The delivery view is bound only while presenter reports store info as not shown.
                if (!presenter.isStoreInfoShown) {
                    if (deliveryView != null) {
                        deliveryView?.bind(
                            detailInfo.logisticsInfoV3,
                            presenter.isOverseaTrade,
                            detailInfo.storeEntranceInfo != null &&
                                detailInfo.storeEntranceInfo.isShowStoreEntrance,
                            detailInfo.storeEntranceInfo
                        )
                    }
                }

                //退货规则BView
                if(presenter.productInfo?.productDetailInformation?.fullRefundInfo?.briefRules!=null){
                    // Both refund views read presenter.productInfo, not the state being bound. The
                    // rule view needs briefRules; the more view needs only refund info.
                    if (refundRuleView != null) {
                        refundRuleView?.setData(presenter.productInfo!!.productDetailInformation)
                    }
                }

                //退款更多
                if(presenter.productInfo?.productDetailInformation?.fullRefundInfo != null){
                    if (refundMoreView != null) {
                        refundMoreView?.setData(presenter.productInfo!!.productDetailInformation)
                    }
                }

                //vip试用
                if(detailInfo.isVipTrial){
                    // The trial link is built from the H5 host, a trial detail path and productId
                    // as spuId; the image comes from module 22.
                    val vipUrl = EnvConfig.h5Host + "/r/trialProductDetail?spuId=" + productId
                    vipTrialView?.bind(vipTrialImgUrl,vipUrl,productId)
                }

                //品牌模块
                detailInfo.brandInformation?.let { brandInformation ->
                    brandView?.bind(brandInformation)
                    // The B brand view also gets the state's supplier information, since the outer
                    // it still names the response in this block.
                    brandBView?.bind(brandInformation,it.supplierInformation)
                }

                //品牌类目
                brandThemeView?.setData(detailInfo.simpleConnectedBrandInformation)
                // Exposure is sent after setData, and only if the view ended up visible.
                if (brandThemeView?.visibility == View.VISIBLE) {
                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,31,1)

                }

                //评论区域
                detailInfo.commentInformation?.let {
                    // The two comment versions are bound independently; the event 36 exposure
                    // depends on the second version existing, not on visibility.
                    evaluateView?.bind(it,productId)
                }
                detailInfo.commentInformationV2?.let {
                    evaluateBView?.bindData(it,productId)
                    ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,36,0)
                }

                //满赠
                detailInfo.giftInformation?.let { giftInformation ->
                    val firstActivity: Api_NodePRODUCT_ProductActivityInfo? = giftInformation.productActivityInfo
                    // Without productActivityInfo nothing is bound and no event 26 is sent.
                    firstActivity?.let { info->

                        fullGiftView?.bind(
                            info, FullGiftClickListener(
                                detailInfo,
                                detailActivity
                            )
                        )
                        if (fullGiftView?.visibility == View.VISIBLE) {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,26,0)
                        }
                    }
                }


                //订单满赠
                newFullGiftView?.let { view ->
                    detailInfo.orderGiftInfo?.let { orderGiftInfo ->
                        view.bind(orderGiftInfo.orderGiftRule, NewOrderGiftClickListener(
                            orderGiftInfo,
                            detailActivity
                        ))
                    }
                }

                //双倍积分
                newFullGiftView?.let { view ->
                    detailInfo.pointMultipleInfo?.let { pointMultipleInfo ->
                        view.bind(pointMultipleInfo, DoublePointClickListener(
                            pointMultipleInfo,
                            detailActivity
                        ))
                    }
                }

                //组合购
                detailInfo.combinationList?.let {
                    // Only a non-empty combination list is bound; event 27 then depends on
                    // visibility.
                    if (ListUtil.isNotEmpty(it)) {
                        combinationView?.bind(it,productId)
                        if (combinationView?.visibility == View.VISIBLE) {
                            ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,27,0)
                        }
                    }
                }

                //试用评论
                detailInfo.trialExperienceInformation?.let {
                    // Both trial views use the same review list; the B view gets the activity and
                    // action tips instead of the plain tips.
                    if (ListUtil.isNotEmpty(it.reviewList)) {
                        trialCommentView?.bind(
                            it.reviewList,
                            productId,
                            it.tips,
                            it.redirectUrl,
                            it.count
                        )
                        trialCommentBView?.bindData(
                            it.reviewList,
                            productId,
                            it.redirectUrl,
                            it.count,
                            it.activityTip,
                            it.actionTip
                        )
                    }
                }

                detailInfo.similarProductsInformation?.let {


                    // With a pre-add-cart button, type is set to onSale on the response object
                    // itself, so the sold-out branch below never runs for such products.
                    if (presenter.hasPreAddCartButton) {
                        it.type = "onSale"
                    }
                    val lickmore =  "soldOut" == it.type

                    if (lickmore) {
                        // The sold-out text is the toast only for an unavailable product. The view
                        // is bound if the text or the similar list is non-empty; for example, an
                        // available product with a non-empty list is bound with an empty text.
                        val sellOutText =
                            if (!detailInfo.productIsAvailable) detailInfo.sellOutToast else ""
                        if (!TextUtils.isEmpty(sellOutText)
                            || ListUtil.isNotEmpty(it.similarProductList)
                        ) {
                            similarInSellOutView.bind(it.similarProductList, sellOutText, productId)
                        }
                    }
                }

                // Covers the case with no similar-products data at all: an unavailable product
                // that has a toast still shows it, with a null list.
                if (detailInfo.similarProductsInformation == null && !detailInfo.productIsAvailable && !TextUtils.isEmpty(
                        detailInfo.sellOutToast
                    )) {
                    similarInSellOutView.bind(null, detailInfo.sellOutToast, productId)
                }

                //话题模块
                topicView?.setData(detailInfo.relatedTopicsList)

                //店铺信息
                detailInfo.shopInformation?.let { shopInformation ->

                    val imBasicInfoBean1 = it.imBasicInfo
                    // Same agent rule as for the supplier view: the link is passed only for a
                    // supplier agent, otherwise an empty string.
                    val conversationLink =if (imBasicInfoBean1 != null && imBasicInfoBean1.isSupplierAgent) imBasicInfoBean1.conversationLink else ""

                    shopView?.bind(
                        shopInformation,
                        detailInfo.shopGradeInformation,
                        conversationLink
                    )
                }


                //活动聚合信息
                detailInfo.activityVenueInfo?.let {

                    activityEntryView?.bind(it.activityVenueBannerUrl,it.activityVenueLinkUrl)
                    // Event 51 is sent after the bind, only if the entry view is visible.
                    if (activityEntryView?.visibility == View.VISIBLE) {
                        ProductSaStats.sendProductEvent(detailActivity,presenter.productInfo,51,0)
                    }
                }
                //趋势模块
                detailInfo.boardInfo?.let {
                    trendView?.bind(it)
                }
            }
        }
    }

    // 商品 活动公告
    fun bindActivityNotice(
        detailActivity: ProductDetailsActivity,
        productDetail: Api_NodePRODUCT_ProductDetail,
        productInfo: Api_NodePRODUCT_GetProductDetailV2Response
    ) {

        // A ViewModelProvider scoped to the activity returns the same ProductDetailsVM instance
        // that other users of that activity get.
        var productDetailsVM = ViewModelProvider(detailActivity).get(ProductDetailsVM::class.java)
        // 弹层预热数据
        productDetail.activityNoticeInfo?.layer?.let {

            // The warm-up layer is published only when the notice has one; otherwise the previous
            // value in the view model stays.
            productDetailsVM.productDetailWarmUpLayerEntityLD.setData(
                ProductDetailWarmUpLayerEntity(
                    it,
                    productDetail.vipBuyUrlH5
                )
            )
        }

        /** 预热数据 更新UI  */
        productNewWarmUpView?.bind(
            productDetail.activityNoticeInfo?.bar, productDetail.vipBuyUrlH5, productDetailsVM
            ,WarmUpCallbackAdapter(
                detailActivity,
                productInfo
            ),
            WarmUpClickListener(productDetail, detailActivity, productInfo)

        )
    }

    /**
     * s1 goes to both spec views; s2 goes only to the B view.
     */
    fun setSpecText(s1: String?, s2: String?) {
        selSpecItemView?.setSeletSpecStr(s1)
        selSpecItemBView?.bind(s1, s2)
    }
}

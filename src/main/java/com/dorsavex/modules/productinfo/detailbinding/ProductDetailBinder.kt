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

class ProductDetailBinder(private val presenter: IProductInfo_Presenter) {

    class DoublePointClickListener(
        private val info: Api_NodePRODUCT_PointMultipleInfo,
        private val activity: ProductDetailsActivity
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            DoublePointSheetActivity.start(activity, info)
            // The click is reported to auto-tracking explicitly, after the handler has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Declared inner so presenter.productInfo is read at click time rather than when the listener
     * is built.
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

    inner class FullGiftClickListener(
        private val detail: Api_NodePRODUCT_ProductDetail,
        private val activity: ProductDetailsActivity
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // Precondition: giftInformation must be non-null when clicked, since !! throws
            // otherwise.
            val giftInformation = detail.giftInformation!!
            // The dialog receives the gift info in its serialized string form.
            NewFullGiftDialogFragment.newInstance(giftInformation.serialize().toString())
                .show(activity.supportFragmentManager, "fullGiftDialog")
            ProductSaStats.sendProductEvent(activity, presenter.productInfo, 26, 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    inner class SpuSalesClickListener(
        private val spu: String,
        private val activity: ProductDetailsActivity
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // The spu_sales property is attached only for a non-empty spu.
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
     * Nested, not inner, so its events are sent against the passed response, not
     * presenter.productInfo.
     */
    class WarmUpClickListener(
        private val detail: Api_NodePRODUCT_ProductDetail,
        private val activity: ProductDetailsActivity,
        private val response: Api_NodePRODUCT_GetProductDetailV2Response
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val activityNoticeInfo = detail.activityNoticeInfo
            // The dialog opens only when both the notice info and its layer exist. In every case
            // the click itself is still tracked.
            if (activityNoticeInfo != null && activityNoticeInfo.layer != null) {
                val fragment = WarmUpDialogFragment()
                fragment.setProductWarmUpDialogCallback(object : TipCallback {
                    // The notify button text is sent as the event_is_follow property.
                    override fun onMessage(notifyBtnText: String) {
                        ProductSaStats.sendProductEvent(
                            activity, response, 56, 3,
                            mapOf("event_is_follow" to notifyBtnText)
                        )
                    }
                })
                fragment.show(activity.supportFragmentManager, null)
                ProductSaStats.sendProductEvent(activity, response, 56, 2)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    class WarmUpCallbackAdapter(
        private val activity: ProductDetailsActivity,
        private val response: Api_NodePRODUCT_GetProductDetailV2Response
    ) : WarmUpCallback {
        /**
         * onPositive and onNegative send the same event with 1 and 0 respectively.
         */
        override fun onPositive() {
            ProductSaStats.sendProductEvent(activity, response, 56, 1)
        }

        override fun onNegative() {
            ProductSaStats.sendProductEvent(activity, response, 56, 0)
        }
    }

    /**
     * Every loaded resource appends a new ad view to group, so repeated loads add more views.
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
         * Inner of an inner class, so it reaches both the activity and presenter.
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
}

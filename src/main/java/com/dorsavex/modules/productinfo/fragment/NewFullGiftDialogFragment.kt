/*
 * Shows a gift dialog built from a serialized gift description that newInstance stores in the
 * fragment arguments and initView parses. initView fills a VirtualLayoutManager list through one
 * DelegateAdapter. Its sections are stacked in the order they are added: product gifts always,
 * then a titled coupon section and a titled voucher section, each only when its list is non-empty.
 * The close button only dismisses the dialog. The other clickable row dismisses it and opens the
 * URL taken from the activity info, and every click is also reported to Sensors tracking.
 */
package com.dorsavex.modules.productinfo.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GiftInformation
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.adapter.CouponExchangeAdapter
import com.dorsavex.modules.productinfo.adapter.CouponExchangeVM
import com.dorsavex.modules.productinfo.adapter.CouponGiftAdapter
import com.dorsavex.modules.productinfo.databinding.DialogNewFullGiftBinding
import com.dorsavex.modules.productinfo.widget.FullProductView
import com.milania.common.base.BaseDialogFragment
import com.milania.common.utils.ViewUtils2
import com.milania.navigator.Navigator
import com.milania.utils.DisplayUtils
import com.milania.utils.StringUtils
import kotlin.math.roundToInt

/**
 * 满赠弹窗
 */
class NewFullGiftDialogFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Stays null when the argument is missing or blank, and then initView adds no sections at all.
     */
    private var giftInformation: Api_NodePRODUCT_GiftInformation? = null
    /**
     * Set only when the gift data has activity info; onClick passes it to Navigator as it stands.
     */
    private var giftUrl: String? = null

    /**
     * Assigned first in initView; the listeners and section builders all rely on it.
     */
    private lateinit var binding: DialogNewFullGiftBinding

    companion object {
        /**
         * The key used here must match the one initView reads back.
         */
        fun newInstance(giftActivityInfo: String?): NewFullGiftDialogFragment {
            return NewFullGiftDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString("giftActivityInfo", giftActivityInfo)
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_new_full_gift

    override fun initView() {
        // Must come before everything below, which reaches views through binding.
        binding = DialogNewFullGiftBinding.bind(mRootView)
        arguments?.let { bundle ->
            if (!StringUtils.isBlank(bundle.getString("giftActivityInfo"))) {
                giftInformation = Api_NodePRODUCT_GiftInformation.deserialize(bundle.getString("giftActivityInfo"))
            }
        }

        // cap the dialog at 85% of the screen height minus the status bar
        binding.root.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            view?.let {
                // Example: a 2000 px screen with an 80 px status bar gives 1920, so the cap is
                // 1632.
                val sh = if (baseActivity != null) ViewUtils2.getScreenHeight(activity) else 0
                val maxHeight = (sh - DisplayUtils.getStatusBarHeight(context))

                val maxRealHeight = maxHeight * 0.85
                // The listener runs on every layout pass, so the cap is checked again whenever the
                // content grows; shorter dialogs keep their natural height.
                if (it.height > maxRealHeight) {
                    setMaxHeight(maxRealHeight.roundToInt())
                }
            }
        }

        // Both views share onClick, which tells them apart by id.
        binding.ivClose.setOnClickListener(this)
        binding.rlCollectBills.setOnClickListener(this)

        val virtualLayoutManager = VirtualLayoutManager(binding.root.context)
        binding.rvFullGift.layoutManager = virtualLayoutManager

        // Each section is a separate sub-adapter, and its position on screen follows the order of
        // addAdapter calls.
        val delegateAdapter = DelegateAdapter(virtualLayoutManager)
        binding.rvFullGift.adapter = delegateAdapter

        giftInformation?.let { giftInformation ->
            giftInformation.productActivityInfo?.let {
                binding.tvCondition.text = it.ruleDesc
                giftUrl = it.url
                it.activityId
            }

            // The product section is added even when the product list is empty, giving an empty
            // white block.
            val productGiftListAdapter = createProductGiftAdapter(giftInformation)
            delegateAdapter.addAdapter(productGiftListAdapter)

            createCouponGiftAdapter(giftInformation)?.let {
                // The title is added only together with a non-null section, so a title never shows
                // without content below it.
                delegateAdapter.addAdapter(createTitleAdapter("示例购物红包"))
                delegateAdapter.addAdapter(it)
            }

            createVoucherAdapter(giftInformation)?.let {
                delegateAdapter.addAdapter(createTitleAdapter("兑换券"))
                delegateAdapter.addAdapter(it)
            }
        }
    }


    /**
     * All product views are built at once inside one LinearLayout that is wrapped as a single-item
     * adapter, so rows in this section are not recycled. Each row gets 15 dp margins on the left,
     * right and bottom.
     */
    private fun createProductGiftAdapter(giftInformation: Api_NodePRODUCT_GiftInformation): DelegateAdapter.Adapter<*> {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.white))

        if (!StringUtils.isEmpty(giftInformation.productGiftList)) {
            giftInformation.productGiftList.forEach { item ->
                val fillProductView = FullProductView(baseActivity)
                val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val margin = DisplayUtils.dpToPx(15f)
                layoutParams.leftMargin = margin
                layoutParams.rightMargin = margin
                layoutParams.bottomMargin = margin
                fillProductView.layoutParams = layoutParams
                fillProductView.bindData(item)
                container.addView(fillProductView)
            }
        }

        return DelegateAdapter.simpleAdapter(container)
    }

    private fun createCouponGiftAdapter(giftInformation: Api_NodePRODUCT_GiftInformation): DelegateAdapter.Adapter<*>? {
        // Returning null tells initView to skip both this section and its title.
        return if (!StringUtils.isEmpty(giftInformation.couponGiftList)) {
            CouponGiftAdapter(context, giftInformation.couponGiftList)
        } else null
    }

    private fun createVoucherAdapter(giftInformation: Api_NodePRODUCT_GiftInformation): DelegateAdapter.Adapter<*>? {
        return if (!StringUtils.isEmpty(giftInformation.voucherInfoList)) {
            val data = ArrayList<CouponExchangeVM>()
            // Each voucher is wrapped in its own CouponExchangeVM before it reaches the adapter.
            giftInformation.voucherInfoList.toList().forEach { item ->
                data.add(CouponExchangeVM(item, false))
            }
            CouponExchangeAdapter(data)
        } else null
    }

    /**
     * Builds a one-row header with 20 dp above it, 15 dp below it and 16 sp text.
     */
    private fun createTitleAdapter(title: String): DelegateAdapter.Adapter<*> {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val tvTitle = AppCompatTextView(container.context)
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(0, DisplayUtils.dpToPx(20f), 0, DisplayUtils.dpToPx(15f))
        tvTitle.layoutParams = layoutParams
        tvTitle.textSize = 16f
        tvTitle.setTextColor(ContextCompat.getColor(container.context, R.color.color_333333))
        tvTitle.text = title
        container.addView(tvTitle)

        return DelegateAdapter.simpleAdapter(container)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the two ids registered in initView are handled; any other id reaches only the
        // tracking call.
        when (v!!.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.rl_collectBills -> {
                // The dialog is dismissed before navigation starts.
                dismiss()
                Navigator.open(baseActivity, giftUrl)
            }
        }

        // Runs after the when block for every click, including the close button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Adds nothing to the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows the detail of one live-auction lot in a dialog fragment, as a vertically stacked list of
 * sections. newInstance stores the activity, SPU and SKU ids in the arguments. loadData reads
 * them, requests the detail through AuctionDetailLoader, and moves the status view between
 * loading, error, empty and content. bindDetail then rebuilds the DelegateAdapter's section
 * adapters from the result. When hosted by AuctionLiveActivity, the fragment shares that
 * activity's AuctionLiveViewModel and reports when the dialog is shown and when it is closed by
 * its close button.
 */
package com.dorsavex.auction.modules.live.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemAucLiveAuctionDetailBinding
import com.dorsavex.auction.modules.details.adapter.ArticleKeyValueItem
import com.dorsavex.auction.modules.details.adapter.ArticleTitleItem
import com.dorsavex.auction.modules.details.adapter.DetailsRichAdapter
import com.dorsavex.auction.modules.details.adapter.ProductImageAdapter
import com.dorsavex.auction.modules.details.adapter.ProductTitleAdapter
import com.dorsavex.auction.modules.details.bidstate.AuctionDetailLoader
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.dorsavex.auction.modules.live.AuctionLiveActivity
import com.dorsavex.auction.modules.live.viewmodel.AuctionLiveViewModel
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.adapter.divider.DividerVM
import com.milania.common.adapter.divider.VDividerAdapter
import com.milania.common.image.StatusViewManager
import com.milania.common.utils.ListUtil
import com.milania.utils.DisplayUtils
import org.jsoup.nodes.Element
import org.jsoup.parser.Tag

/**
 * 竞拍详情弹窗
 */
class AuctionLiveAuctionDetailDialogFragment : AuctionLiveAuctionBaseDialogFragment() {
    /**
     * Stays null outside AuctionLiveActivity; in that case every view-model notification is
     * skipped.
     */
    private var viewModel: AuctionLiveViewModel? = null
    private val detailApi = AuctionDetailLoader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is AuctionLiveActivity) {
            activity?.let { owner ->
                viewModel = ViewModelProvider(owner).get(AuctionLiveViewModel::class.java)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is handed to the base class; the casts in initViews and bindDetail rely on
        // it being this type.
        set_binding(YitAuctionItemAucLiveAuctionDetailBinding.inflate(LayoutInflater.from(context), container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.onAuctionDetailDialogShown()
    }

    override fun initViews() {
        val detailBinding = binding as YitAuctionItemAucLiveAuctionDetailBinding
        val layoutManager = VirtualLayoutManager(detailBinding.rvAucLiveAuctionDetail.context)
        detailBinding.rvAucLiveAuctionDetail.layoutManager = layoutManager
        delegateAdapter = DelegateAdapter(layoutManager)
        detailBinding.rvAucLiveAuctionDetail.adapter = delegateAdapter
        statusLayoutHelper = StatusViewManager.create(
            detailBinding.rvAucLiveAuctionDetail.context,
            detailBinding.rvAucLiveAuctionDetail
        )
        statusLayoutHelper.setRetryClickListener {
            loadData()
        }
        detailBinding.closeButton.setOnClickListener {
            // Only this button reports the close to the view model; other ways of dismissing the
            // dialog do not go through this call.
            viewModel?.onAuctionDetailDialogClosed()
            dismiss()
        }
    }

    override fun loadData() {
        // Bundle.getInt returns 0 for a missing key, and the elvis operator covers absent
        // arguments, so any missing id ends up as 0.
        val activityId = arguments?.getInt("activity_id") ?: 0
        val spuId = arguments?.getInt("spu_id") ?: 0
        val skuId = arguments?.getInt("sku_id") ?: 0
        // If any id is zero, the request is skipped entirely and the error state shows a
        // parameter-error message.
        if (activityId != 0 && spuId != 0 && skuId != 0) {
            detailApi.loadAuctionDetail(activityId, spuId, skuId, object : EmptyCallback<AuctionDetailModel>() {
                override fun onStart() {
                    super.onStart()
                    statusLayoutHelper.showLoading()
                }

                override fun onFailed(msg: SimpleMsg?) {
                    super.onFailed(msg)
                    // A failure updates the status view only while isViewInvalid() reports false.
                    if (!isViewInvalid()) {
                        statusLayoutHelper.showError(msg)
                    }
                }

                override fun onSuccess(detail: AuctionDetailModel?) {
                    super.onSuccess(detail)
                    // A null detail leaves the empty state showing. A non-null detail switches to
                    // content and is bound only while the view is still valid.
                    if (detail != null) statusLayoutHelper.showContent() else statusLayoutHelper.showEmpty()
                    if (!isViewInvalid()) {
                        if (detail != null) {
                            bindDetail(detail)
                        }
                    }
                }
            })
        } else {
            statusLayoutHelper.showError("参数错误")
        }
    }

    private fun bindDetail(detail: AuctionDetailModel) {
        val detailBinding = binding as YitAuctionItemAucLiveAuctionDetailBinding
        // Clearing the adapters first means a retry or a second success replaces the sections
        // rather than appending to them.
        delegateAdapter?.setAdapters(emptyList())

        // The title section appears when either the name or the SPU description is present, but it
        // displays the name and the tag text.
        if (!TextUtils.isEmpty(detail.productName) || !TextUtils.isEmpty(detail.spuDesc)) {
            val adapter = ProductTitleAdapter()
            adapter.bind(detail.productName, detail.tagText)
            delegateAdapter?.addAdapter(adapter)
        }

        // An empty description skips the whole section, attribute table included.
        if (!TextUtils.isEmpty(detail.productDesc)) {
            val adapter = DetailsRichAdapter()
            val viewModels = ArrayList<Element>()
            // Attributes, when present, become a key-value item at the top of the rich list. With
            // attributes, the header reads 拍品参数 and an extra 拍品说明 title item follows the table,
            // ahead of the parsed description nodes. Without attributes, the header itself reads
            // 拍品说明.
            if (ListUtil.isNotEmpty(detail.productAttributes)) {
                val productAttributes = detail.productAttributes
                val keyTag = Tag.valueOf("key_value")
                viewModels.add(ArticleKeyValueItem(productAttributes, keyTag, ""))
            }
            // Inflated with no parent and added as its own simple section ahead of the rich
            // adapter, so the header sits above the attribute table and the description.
            val subTitleView = LayoutInflater.from(context).inflate(R.layout.yit_auction_item_details_simple_text_view, null)
            val titleView = subTitleView.findViewById<TextView>(R.id.tv_simple_view)
            delegateAdapter?.addAdapter(DelegateAdapter.simpleAdapter(subTitleView))
            if (viewModels.isNotEmpty()) {
                titleView.text = "拍品参数"
                viewModels.add(ArticleTitleItem("拍品说明", Tag.valueOf("title"), ""))
            } else {
                titleView.text = "拍品说明"
            }

            val detailNodes = adapter.convertStrToDetails(detail.productDesc)
            viewModels.addAll(detailNodes)
            adapter.setData(viewModels)
            adapter.expend = true
            delegateAdapter?.addAdapter(adapter)
        }

        // Deposit and reserve-price information goes into an image section that is 75% of the
        // display width, for example 810 px on a 1080 px-wide screen.
        if (detail.hasDeposit || detail.hasReservePrice) {
            val imageAdapter = ProductImageAdapter()
            imageAdapter.bindData(
                "",
                "",
                (DisplayUtils.getDisplayWidth() * 0.75f).toInt(),
                detail.depositTips,
                detail.auctionRules,
                detail,
                null
            )
            imageAdapter.setSpmCollective(detail.spmCollective)
            delegateAdapter?.addAdapter(imageAdapter)
        }

        val divider = DividerVM()
        divider.height = 15.0f
        divider.bgColor = R.color.white
        delegateAdapter?.addAdapter(VDividerAdapter(divider))

        // Assigning the adapter again makes the RecyclerView drop its current item views and lay
        // out the rebuilt sections from scratch.
        detailBinding.rvAucLiveAuctionDetail.adapter = delegateAdapter
    }

    companion object {
        fun newInstance(activityId: Int, spuId: Int, skuId: Int, dialogMaxHeight: Int): AuctionLiveAuctionDetailDialogFragment {
            // These keys must match the ones loadData reads; max_height is stored alongside them.
            val args = Bundle()
            args.putInt("activity_id", activityId)
            args.putInt("spu_id", spuId)
            args.putInt("sku_id", skuId)
            args.putInt("max_height", dialogMaxHeight)
            val detailFragment = AuctionLiveAuctionDetailDialogFragment()
            detailFragment.arguments = args
            return detailFragment
        }
    }
}

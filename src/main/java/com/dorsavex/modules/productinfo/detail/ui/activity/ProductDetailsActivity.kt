package com.dorsavex.modules.productinfo.detail.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.api.ProductDetailRequests
import com.dorsavex.modules.productinfo.cache.ProductSelectCache
import com.dorsavex.modules.productinfo.combo.ProductFacade
import com.dorsavex.modules.productinfo.detail.ProductDetailHelper
import com.dorsavex.modules.productinfo.detail.viewmodel.ProductDetailsVM
import com.dorsavex.modules.productinfo.detailbinding.ProductDetailBinder
import com.dorsavex.modules.productinfo.detailbinding.ProductDetailTabs
import com.dorsavex.modules.productinfo.detailselect.entity.ProductDetailSelectEntity
import com.dorsavex.modules.productinfo.detailselect.entity.SelectOptionResultEntity
import com.dorsavex.modules.productinfo.entity.CountCollectEntity
import com.dorsavex.modules.productinfo.warmup.ProductDetailState
import com.dorsavex.modules.productinfo.widget.pageOne.ProductDetailsBannerView
import com.milania.common.adapter.DelegateSingleAdapter
import com.milania.common.base.BaseActivity
import com.milania.common.utils.ToastUtils
import com.milania.navigator.Navigator

/**
 * The product detail screen (route r/product, parameter product_id): it asks the gateway for the
 * product, shows its photos and video in the banner on top and lets ProductDetailBinder build the
 * sections that the answer's module list names, in its order, and fill them. The cart button and the spec row open the spec sheet;
 * the favourite control beside the cart button saves or cancels the product.
 * The page is one list: these sections on top, then the spec, details and service sections that
 * ProductDetailTabs adds from the product's HTML, with their tabs pinned over the list.
 */
class ProductDetailsActivity : BaseActivity() {

    private val helper = ProductDetailHelper()
    private val binder = ProductDetailBinder(helper)
    private val tabs = ProductDetailTabs()
    private var productId = 0
    private lateinit var header: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_productinfo_activity_product_details)
        productId = intent.getStringExtra("product_id")?.toIntOrNull() ?: 0
        binder.bindViews(this)
        header = findViewById(R.id.ll_product_details_header)!!
        (header.parent as ViewGroup).removeView(header)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_product_details)!!
        val layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager)
        delegateAdapter.addAdapter(DelegateSingleAdapter(header))
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter
        tabs.init(this, recyclerView, delegateAdapter, layoutManager)
        findViewById<View>(R.id.wgt_right_shoppingcart)!!.setOnClickListener {
            openSelectSpec(this, 0, productId, binder.countZero, binder.selectDetailEntity, binder.selectedEntity)
        }
        val collect = findViewById<TextView>(R.id.tv_collect)!!
        collect.setOnClickListener { toggleCollect(collect) }
        ProductFacade.loadCountCollect(object : EmptyCallback<CountCollectEntity>() {
            override fun onSuccess(entity: CountCollectEntity) {
                showCollect(collect, entity.isCollect)
            }
        }, productId)
        ProductDetailRequests.loadProductDetail(productId, "", 0, emptyList(), object : EmptyCallback<ProductDetailState>() {
            override fun onSuccess(state: ProductDetailState) {
                show(state)
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsg(this@ProductDetailsActivity, simpleMsg)
            }
        })
    }

    private fun show(state: ProductDetailState) {
        val info = state.productInfo!!
        helper.bindProductInfo(info)
        helper.fillSelectDetail(binder.selectDetailEntity)
        val slides = info.productDetailInformation?.slideImagesInformation
        header.findViewById<ProductDetailsBannerView>(R.id.wgt_product_details_banner)!!
            .bind(slides?.imageUrls, slides?.videoUrl, slides?.thumbnailUrl)
        binder.addModules(this, header.findViewById<ViewGroup>(R.id.container)!!, info.listModule, false, info)
        binder.bindProductDetail(this, productId, state)
        showChoice()
        val detail = info.productDetailInformation ?: return
        ProductFacade.loadHtmlGroup(detail.topHtmlUrl, detail.midHtmlUrl, detail.bottomHtmlUrl)
            .bind(object : EmptyCallback<ProductFacade.ProductHtml>() {
                override fun onSuccess(html: ProductFacade.ProductHtml) {
                    val tabBar = findViewById<LinearLayout>(R.id.ll_product_details_tabs)!!
                    tabs.bindProductDetail(tabBar, detail, html, true)
                    tabBar.visibility = View.VISIBLE
                }

                override fun onFailed(simpleMsg: SimpleMsg?) {
                    ToastUtils.showToastMsg(this@ProductDetailsActivity, simpleMsg)
                }
            })
    }

    /**
     * The favourite control of the bar: a tap saves the product, or cancels it once saved.
     */
    private fun toggleCollect(view: TextView) {
        val collected = view.isSelected
        val callback = object : EmptyCallback<Api_BoolResp>() {
            override fun onSuccess(resp: Api_BoolResp?) {
                showCollect(view, !collected)
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsg(this@ProductDetailsActivity, simpleMsg)
            }
        }
        if (collected) ProductFacade.loadCancelCollectSpu(callback, productId) else ProductFacade.loadSaveCollectSpu(callback, productId)
    }

    private fun showCollect(view: TextView, collected: Boolean) {
        view.isSelected = collected
        view.setText(if (collected) R.string.collected else R.string.collect)
    }

    override fun onResume() {
        super.onResume()
        showChoice()
    }

    /**
     * Shows the spec choice that the sheet saved (the prompt while no SKU is chosen) and hands it
     * back when the sheet opens again.
     */
    private fun showChoice() {
        val selected = ProductSelectCache.getOption(productId) ?: return
        binder.selectedEntity = selected
        val tip = selected.selectOptionTip
        binder.setSpecText(if (tip.isEmpty()) getString(R.string.yit_productinfo_select_spec) else "已选：$tip", tip)
    }

    /**
     * Opens a comment list of the product, all comments or one kind (type).
     */
    fun openCommentList(url: String, type: String) {
        Navigator.open(this, url)
    }

    override fun onDestroy() {
        binder.resetCountDowns()
        // The view model outlives this screen across configuration changes; its video views don't.
        ViewModelProvider(this).get(ProductDetailsVM::class.java).run { videoViews.clear(); currentVideoView = null }
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the spec sheet for the product; the sheet reads the product's specs and the choice
         * so far from ProductSelectCache.
         */
        @JvmStatic
        fun openSelectSpec(activity: Activity, type: Int, productId: Int, countZero: Int,
                           detail: ProductDetailSelectEntity, selected: SelectOptionResultEntity?) {
            ProductSelectCache.putDetail(productId, detail)
            ProductSelectCache.putOption(productId, selected)
            Navigator.newRequest("https://h5app.shop.example/apponly_selectspec_details.html")
                .withInt("spuId", productId)
                .withInt("type", type)
                .withInt("countZero", countZero)
                .navigate(activity)
        }
    }
}
